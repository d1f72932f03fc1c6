// Stand-in of the host platform.
package kd.bos.servicehelper.devportal;

import kd.bos.metadata.devportal.AppMetadata;
import kd.bos.metadata.devportal.AppReader;

public class AppMetaServiceHelper {

	public static AppMetadata loadAppMetadataById(String id, boolean loadAll) {
		return AppReader.loadMeta(id, loadAll);
	}
}
