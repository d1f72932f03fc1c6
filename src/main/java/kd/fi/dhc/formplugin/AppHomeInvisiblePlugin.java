/*
 * Hides the ar_invoice form for customers whose ap_stdconfig entry isHiddenArInvoice is "true",
 * and stops the form from opening unless both the module and the current user are licensed.
 * createNewData looks up the app id for the number read from the dhc metadata and the id of the
 * app numbered "dhc". It removes every ar_invoice menu from each app, then deletes ar_invoice's
 * dhc_billaccessed and dhc_billclassification records. A DhcLocalCache flag keeps this from
 * repeating. preOpenForm resolves the app id the same way and cancels opening with a notice form
 * when a license check fails.
 */
package kd.fi.dhc.formplugin;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.datamodel.events.BizDataEventArgs;
import kd.bos.entity.devportal.AppMenuElement;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.license.api.LicenseCheckResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.metadata.devportal.AppMetadata;
import kd.bos.metadata.devportal.AppReader;
import kd.bos.metadata.devportal.AppWriter;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.devportal.AppMetaServiceHelper;
import kd.bos.servicehelper.license.LicenseServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.fi.hdc.cache.DhcLocalCache;

/**
 * 新客户，隐藏开票单
 */
public class AppHomeInvisiblePlugin extends AbstractFormPlugin {

	private Log logger = LogFactory.getLog(AppHomeInvisiblePlugin.class);

	/**
	 * Skips everything once the cached flag holds the string "true". Any other cached value, or no
	 * value, lets the config check run again.
	 */
	@SuppressWarnings("deprecation")
	public void createNewData(BizDataEventArgs e) {

		Object invisible = DhcLocalCache.get("cache_invisible_ar_invoice");
		if (null != invisible && StringUtils.equals((String) invisible, "true")) {
			// 已处理过，不再重复执行
			return;
		}

		// With no config row, or any value other than "true", nothing is deleted and the flag is
		// not written, so this query repeats on every new data.
		DynamicObject stdConfig = QueryServiceHelper.queryOne("ap_stdconfig", "key,value",
				new QFilter[] { new QFilter("key", QCP.equals, "isHiddenArInvoice") });
		if (null != stdConfig && StringUtils.equals(stdConfig.getString("value"), "true")) {
			try {
				Row row;
				// The class name is the algo key for both raw queries.
				String algoKey = this.getClass().getName();
				// 标准应用编码
				String appNumber = AppMetaServiceHelper.loadAppMetadataById("dhc", true).getAppElement().getNumber();
				String selectAppId = "select fid from t_meta_bizapp where fnumber = ?";
				String extAppId = null;
				// If several rows match, the last fid read wins. With none, extAppId stays null
				// and that app is skipped.
				try (DataSet dataSet = DB.queryDataSet(algoKey, DBRoute.of("sys.meta"), selectAppId, new Object[] { appNumber })) {
					while (dataSet.hasNext()) {
						row = dataSet.next();
						extAppId = row.getString("fid");
					}
				}

				// Reuses selectAppId with the literal number "dhc" to find the main app's id.
				selectAppId = "select fid from t_meta_bizapp where fnumber = 'dhc'";
				String mainAppId = null;
				try (DataSet dataSet = DB.queryDataSet(algoKey, DBRoute.of("sys.meta"), selectAppId)) {
					while (dataSet.hasNext()) {
						row = dataSet.next();
						mainAppId = row.getString("fid");
					}
				}

				if (null != extAppId) {
					AppMetadata metadata = AppReader.loadMeta(extAppId, false);
					List<AppMenuElement> appMenus = metadata.getAppMenus();
					// Matches are collected here and removed after the loop rather than during
					// iteration.
					List<AppMenuElement> removeElement = new ArrayList<>(2);
					for (AppMenuElement appMenu : appMenus) {
						if (StringUtils.isNotBlank(appMenu.getFormNumber())
								&& StringUtils.equals(appMenu.getFormNumber(), "ar_invoice")) {
							removeElement.add(appMenu);
						}
					}

					metadata.getAppMenus().removeAll(removeElement);

					// Saves the edited menu list; menus for other forms are kept.
					AppWriter appWrite = new AppWriter();
					appWrite.save(metadata);

					logger.info("【删除】扩展应用-开票单成功！");
				}

				// The comparison keeps the same app from being edited and saved twice when both
				// queries returned one id, for example when the metadata's number is "dhc" itself.
				if (null != mainAppId && !StringUtils.equals(mainAppId, extAppId)) {
					AppMetadata metadata = AppReader.loadMeta(mainAppId, false);
					List<AppMenuElement> appMenus = metadata.getAppMenus();
					List<AppMenuElement> removeElement = new ArrayList<>(2);
					for (AppMenuElement appMenu : appMenus) {
						if (StringUtils.isNotBlank(appMenu.getFormNumber())
								&& StringUtils.equals(appMenu.getFormNumber(), "ar_invoice")) {
							removeElement.add(appMenu);
						}
					}

					metadata.getAppMenus().removeAll(removeElement);

					AppWriter appWrite = new AppWriter();
					appWrite.save(metadata);

					logger.info("【删除】原应用-开票单成功！");
				}

				// Runs even when neither app id was found. The second delete matches the form
				// number through the billnew field of the entry rows.
				DeleteServiceHelper.delete("dhc_billaccessed", new QFilter[] { new QFilter("number", QCP.equals, "ar_invoice") });
				logger.info("【删除】开票单-接入单据成功！");

				DeleteServiceHelper.delete("dhc_billclassification", new QFilter[] { new QFilter("entryentity.billnew.number", QCP.equals, "ar_invoice") });
				logger.info("【删除】开票单-报账分类成功！");

			} catch (Exception ex) {
				logger.error("新客户隐藏开票单数据出错！" + ex.getMessage(), ex);
			}

			// Written after the try, so the flag is set even when an error was logged.
			DhcLocalCache.put("cache_invisible_ar_invoice", "true");
		}
	}

	/**
	 * Checks the module license for the app id first, then whether the current user is in the
	 * license group numbered ESC. A null result from either check lets the form open. A false
	 * result cancels opening, with the check's message and a notice form built from the title and
	 * detail list.
	 */
	@Override
	public void preOpenForm(PreOpenFormEventArgs e) {
		super.preOpenForm(e);

		Row row;
		// dhc-报账工作台，标准应用编码
		String appNumber = AppMetaServiceHelper.loadAppMetadataById("dhc", false).getAppElement().getNumber();
		String selectAppId = "select fid from t_meta_bizapp where fnumber = ?";

		String algoKey = this.getClass().getName();
		String appId = null;
		// As in createNewData, appId stays null when no row matches, and the last match wins.
		try (DataSet dataSet = DB.queryDataSet(algoKey, DBRoute.of("sys.meta"), selectAppId, new Object[] { appNumber })) {
			while (dataSet.hasNext()) {
				row = dataSet.next();
				appId = row.getString("fid");
			}
		}

		LicenseCheckResult checkResult = LicenseServiceHelper.checkLicenseModules(appId);
		if (null == checkResult) {
			return;
		}

		Boolean hasLicense = checkResult.getHasLicense();
		// 是否具有报账中心模块许可
		if (!hasLicense) {
			List<String> detailList = new ArrayList<>();
			detailList.add(ResManager.loadKDString("没有购买“报账工作台”模块许可。", "AppHomeInvisiblePlugin_2", "fi-dhc-formplugin"));
			// 缺少许可名称
			String title = ResManager.loadKDString("没有“员工服务云分组”中“报账工作台”模块许可，请联系管理员。", "AppHomeInvisiblePlugin_1", "fi-dhc-formplugin");

			// 返回错误消息的form
			FormShowParameter showParameter = LicenseServiceHelper.buildNoticeFormShowParameter(title, detailList);
			// The detail list also goes to the notice form as its messages custom parameter.
			showParameter.setCustomParam("messages", detailList);

			e.setCancel(true);
			e.setCancelMessage(checkResult.getMsg());
			// The notice form's parameters are passed as a string.
			e.setCancelFormShowParameter(showParameter.toString());
			return;
		}

		Long currentUserId = RequestContext.get().getCurrUserId();
		QFilter qFilter = new QFilter("number", QCP.equals, "ESC");
		// The group is read from cache by number, and its id is what checkUserInGroup needs.
		DynamicObject group = BusinessDataServiceHelper.loadSingleFromCache("lic_group", "id", new QFilter[] { qFilter });
		LicenseCheckResult userCheckResult = LicenseServiceHelper.checkUserInGroup(currentUserId, group.getLong("id"));
		if (null == userCheckResult) {
			return;
		}

		Boolean hasUserLicense = userCheckResult.getHasLicense();
		if (!hasUserLicense) {
			List<String> detailList = new ArrayList<>();
			detailList.add(ResManager.loadKDString("用户需要分配“员工服务云分组”许可分组。", "AppHomeInvisiblePlugin_3", "fi-dhc-formplugin"));
			// 缺少许可名称
			String title = ResManager.loadKDString("没有“员工服务云分组”中“报账工作台”模块许可，请联系管理员。", "AppHomeInvisiblePlugin_1", "fi-dhc-formplugin");
			FormShowParameter showParameter = LicenseServiceHelper.buildNoticeFormShowParameter(title, detailList);
			showParameter.setCustomParam("messages", detailList);

			e.setCancel(true);
			e.setCancelMessage(userCheckResult.getMsg());
			e.setCancelFormShowParameter(showParameter.toString());
		}
	}
}
