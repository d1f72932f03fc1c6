// Stand-in of the host platform.
package kd.bos.metadata.devportal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class AppReader {

	/**
	 * Ignores loadAll; an unknown id gives null.
	 */
	public static AppMetadata loadMeta(String id, boolean loadAll) {
		DynamicObject app = QueryServiceHelper.queryOne("t_meta_bizapp", "fid", new QFilter[] { new QFilter("fid", QCP.equals, id) });
		return app == null ? null : new AppMetadata(app);
	}
}
