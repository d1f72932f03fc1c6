// Stand-in of the host platform.
package kd.bos.form.plugin;

import kd.bos.entity.datamodel.events.BizDataEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;

public abstract class AbstractFormPlugin {

	public void preOpenForm(PreOpenFormEventArgs e) {
	}

	public void createNewData(BizDataEventArgs e) {
	}
}
