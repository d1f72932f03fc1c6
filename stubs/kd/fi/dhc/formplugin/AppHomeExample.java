// The start: does the host's part around the plug-in.
package kd.fi.dhc.formplugin;

import java.util.ArrayList;
import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.events.BizDataEventArgs;
import kd.bos.entity.devportal.AppMenuElement;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.servicehelper.QueryServiceHelper;

public class AppHomeExample {

	public static void fill() {
		put("ap_stdconfig", new DynamicObject("key", "isHiddenArInvoice", "value", "true"));
		put("t_meta_bizapp", app("dhc", "dhc_ext", "dhc_apphome"), app("1", "dhc", "er_expense"));
		put("dhc_billaccessed", new DynamicObject("number", "ar_invoice"), new DynamicObject("number", "er_expense"));
		put("dhc_billclassification", new DynamicObject("entryentity.billnew.number", "ar_invoice"),
				new DynamicObject("entryentity.billnew.number", "er_expense"));
	}

	/**
	 * Each app lists an ar_invoice menu before otherMenu.
	 */
	private static DynamicObject app(String id, String number, String otherMenu) {
		return new DynamicObject("fid", id, "fnumber", number, "menus",
				Arrays.asList(new AppMenuElement("ar_invoice"), new AppMenuElement(otherMenu)));
	}

	private static void put(String table, DynamicObject... rows) {
		// A fresh mutable list, replacing any earlier table.
		QueryServiceHelper.tables.put(table, new ArrayList<>(Arrays.asList(rows)));
	}

	public static void main(String[] args) {
		fill();
		AppHomeInvisiblePlugin plugin = new AppHomeInvisiblePlugin();
		PreOpenFormEventArgs e = new PreOpenFormEventArgs();
		plugin.preOpenForm(e);
		System.out.println("cancelled: " + e.isCancel() + "\nmessage: " + e.getCancelMessage()
				+ "\nnotice: " + e.getCancelFormShowParameter());
		// Runs even though preOpenForm cancelled; nothing here stops it.
		plugin.createNewData(new BizDataEventArgs());
		QueryServiceHelper.tables.forEach((table, rows) -> System.out.println(table + ": " + rows));
	}
}
