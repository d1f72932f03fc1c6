// Stand-in of the host platform: no licence server, so every check is refused.
package kd.bos.servicehelper.license;

import java.util.List;

import kd.bos.form.FormShowParameter;
import kd.bos.license.api.LicenseCheckResult;

public class LicenseServiceHelper {

	public static LicenseCheckResult checkLicenseModules(String appId) {
		return new LicenseCheckResult(false, "No licence for app " + appId);
	}

	public static LicenseCheckResult checkUserInGroup(Long userId, Long groupId) {
		return new LicenseCheckResult(false, "No licence for user " + userId + " in group " + groupId);
	}

	/**
	 * Ignores details, so the notice gets no custom parameters.
	 */
	public static FormShowParameter buildNoticeFormShowParameter(String title, List<String> details) {
		return new FormShowParameter("notice", title);
	}
}
