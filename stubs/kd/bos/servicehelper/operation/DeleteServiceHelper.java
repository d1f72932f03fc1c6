// Stand-in of the host platform.
package kd.bos.servicehelper.operation;

import java.util.ArrayList;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class DeleteServiceHelper {

	public static void delete(String entityName, QFilter[] filters) {
		// Removes rows equal to any match.
		QueryServiceHelper.tables.getOrDefault(entityName, new ArrayList<>()).removeAll(QueryServiceHelper.query(entityName, "id", filters));
	}
}
