// Stand-in of the host platform.
package kd.bos.metadata.devportal;

import java.util.ArrayList;

public class AppWriter {

	public void save(AppMetadata metadata) {
		metadata.app.put("menus", new ArrayList<>(metadata.getAppMenus()));
	}
}
