/*
 * Drives AppHomeInvisiblePlugin against the in-memory tables of QueryServiceHelper and compares
 * their printed contents before and after each hook. Before every test the cache flag is set to
 * "false" and AppHomeExample.fill replaces the four tables with fresh rows, so no test sees
 * another's edits.
 */
package kd.fi.dhc.formplugin;

import static kd.bos.servicehelper.QueryServiceHelper.tables;
import static org.junit.Assert.*;

import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.events.BizDataEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.fi.hdc.cache.DhcLocalCache;

public class AppHomeInvisiblePluginTest {

	private final AppHomeInvisiblePlugin plugin = new AppHomeInvisiblePlugin();

	@Before
	public void fill() {
		DhcLocalCache.put("cache_invisible_ar_invoice", "false");
		AppHomeExample.fill();
	}

	@Test
	public void createNewDataHidesArInvoiceOnce() {
		plugin.createNewData(new BizDataEventArgs());
		// TreeMap fixes the table order; after one call every ar_invoice row and menu is gone and
		// the rest stay.
		assertEquals("{ap_stdconfig=[{value=true, key=isHiddenArInvoice}], dhc_billaccessed=[{number=er_expense}], "
				+ "dhc_billclassification=[{entryentity.billnew.number=er_expense}], t_meta_bizapp=[{fid=dhc, "
				+ "fnumber=dhc_ext, menus=[dhc_apphome]}, {fid=1, fnumber=dhc, menus=[er_expense]}]}", new TreeMap<>(tables).toString());
		// A re-added ar_invoice row must survive a second call unchanged.
		tables.get("dhc_billaccessed").add(new DynamicObject("number", "ar_invoice"));
		String before = tables.toString();
		plugin.createNewData(new BizDataEventArgs());
		assertEquals(before, tables.toString());
	}

	@Test
	public void createNewDataDoesNothingUnlessConfigured() {
		// Switched off in ap_stdconfig, the call changes no table and the flag stays false.
		tables.get("ap_stdconfig").get(0).put("value", "false");
		String before = tables.toString();
		plugin.createNewData(new BizDataEventArgs());
		assertEquals(before, tables.toString());
		assertEquals("false", DhcLocalCache.get("cache_invisible_ar_invoice"));
	}

	@Test
	public void preOpenFormCancelsWithoutLicence() {
		PreOpenFormEventArgs e = new PreOpenFormEventArgs();
		plugin.preOpenForm(e);
		assertTrue(e.isCancel());
		assertEquals("No licence for app dhc", e.getCancelMessage());
		assertEquals("formId=notice, caption=没有“员工服务云分组”中“报账工作台”模块许可，请联系管理员。, customParams={messages=[没有购买“报账工作台”模块许可。]}",
				e.getCancelFormShowParameter());
	}
}
