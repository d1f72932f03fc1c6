/*
 * Process-wide static map: put overwrites earlier values, get gives null for absent keys, and null
 * keys or values throw.
 */
package kd.fi.hdc.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 报账工作台本地缓存
 */
public class DhcLocalCache {

	private static final Map<String, Object> cache = new ConcurrentHashMap<>();

	public static Object get(String key) {
		return cache.get(key);
	}

	public static void put(String key, Object value) {
		cache.put(key, value);
	}
}
