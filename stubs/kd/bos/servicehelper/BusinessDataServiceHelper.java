// Stand-in of the host platform.
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

	/**
	 * No caching: queries every call.
	 */
	public static DynamicObject loadSingleFromCache(String entityName, String selectProperties, QFilter[] filters) {
		return QueryServiceHelper.queryOne(entityName, selectProperties, filters);
	}
}
