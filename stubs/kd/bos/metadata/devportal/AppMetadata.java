// Stand-in of the host platform: an app is a row of t_meta_bizapp.
package kd.bos.metadata.devportal;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.devportal.AppMenuElement;

public class AppMetadata {

	final DynamicObject app;

	private final List<AppMenuElement> appMenus;

	@SuppressWarnings("unchecked")
	AppMetadata(DynamicObject app) {
		this.app = app;
		// Menus are copied; edits reach the row only via AppWriter.save.
		this.appMenus = new ArrayList<>((List<AppMenuElement>) app.get("menus"));
	}

	public AppElement getAppElement() {
		return new AppElement(app.getString("fnumber"));
	}

	public List<AppMenuElement> getAppMenus() {
		return appMenus;
	}
}
