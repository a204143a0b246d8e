/*
 * Handles the version check reply on MoreActivity. The IsNewVersion tag decides whether to stay
 * quiet, report that the app is current, or parse the new version details and possibly show an
 * upgrade dialog; each branch dismisses the loading dialog.
 */
package com.eldevex.android.phone.pellator.merchant;

import com.eldevex.android.phone.pellator.merchant.model.AppNewVersionInfo;
import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;
import com.eldevex.android.phone.pellator.merchant.xml.XmlResponseParser;

final class VersionCheckCallback implements RequestCallback {

	final MoreActivity activity;

	VersionCheckCallback(final MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String soapResponse) {
		String responseString = StringUtils.extractTagValue(soapResponse,
				"IsNewVersion");

		// An empty tag ends the check silently, while "true" means the installed version is
		// already the newest.
		if (StringUtils.isEmpty(responseString)) {
			// 关闭加载提示
			activity.loadingDialog.dismiss();
		} else if (responseString.equals("true")) {
			// 是最新的版本
			// 关闭加载提示
			activity.loadingDialog.dismiss();

			ViewHelper.showToast(activity, "您当前已经是最新版本");
		}
		//非最新版本
		else {
			// 解析版本号
			AppNewVersionInfo versionInfo = XmlResponseParser
					.parseAppNewVersion(soapResponse);

			String appUpdateType = versionInfo.updateLevelId;

			// 隐藏进度框
			activity.loadingDialog.dismiss();

			// Level "3" (compared case-insensitively) or an empty level shows nothing; any other
			// value opens the upgrade dialog with the parsed version info.
			if (appUpdateType.equalsIgnoreCase("3")
					|| StringUtils.isEmpty(appUpdateType)) {
				// do nothing
			} else {
				// 弹出升级提示
				MoreActivity.showUpgradeDialog(activity, versionInfo);
			}
		}
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		// 关闭加载提示
		activity.loadingDialog.dismiss();

		new ConfirmDialog(activity, "错误提示", errorMessage);
	}

}
