// Stand-in of the host platform.
package kd.bos.dataentity.entity;

import java.util.HashMap;

import kd.bos.algo.Row;

public class DynamicObject extends HashMap<String, Object> implements Row {

	/**
	 * Alternating names and values; an odd count throws.
	 */
	public DynamicObject(Object... namesAndValues) {
		for (int i = 0; i < namesAndValues.length; i += 2) {
			put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
	}

	@Override
	public String getString(String name) {
		return (String) get(name);
	}

	public long getLong(String name) {
		return (Long) get(name);
	}
}
