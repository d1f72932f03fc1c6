// Stand-in of the host platform: its data, in memory.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

	public static final Map<String, List<DynamicObject>> tables = new HashMap<>();

	/**
	 * Ignores selectFields; returns the very row objects held in tables, not copies.
	 */
	public static List<DynamicObject> query(String entityName, String selectFields, QFilter[] filters) {
		return tables.getOrDefault(entityName, new ArrayList<>()).stream()
				.filter(row -> Arrays.stream(filters).allMatch(filter -> filter.test(row))).collect(Collectors.toList());
	}

	public static DynamicObject queryOne(String entityName, String selectFields, QFilter[] filters) {
		List<DynamicObject> rows = query(entityName, selectFields, filters);
		return rows.isEmpty() ? null : rows.get(0);
	}
}
