/*
 * Handles the reply to the welcome screen's init request. It parses the login info, copies the
 * session keys and ID into both AppConfig and the application object, stores the user, then either
 * opens IndexTabActivity or shows an upgrade dialog. Connection errors offer a retry through
 * WelcomeRetryDialog, network errors show WelcomeExitDialog, and other error codes get no dialog.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Intent;

import com.eldevex.android.phone.pellator.merchant.application.JJHApplication;
import com.eldevex.android.phone.pellator.merchant.config.AppConfig;
import com.eldevex.android.phone.pellator.merchant.model.LoginInfo;
import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.xml.XmlResponseParser;

final class WelcomeLoginCallback implements RequestCallback {

	final WelcomeActivity activity;

	WelcomeLoginCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final String soapResponse) {
		final LoginInfo user = XmlResponseParser
				.parseMobileInit(soapResponse);
		// The update level is read first, but both branches below run only after the keys, session
		// ID and user have been stored.
		final String appUpdateType = user.updateLevelId;

		// The session's keys and ID are stored both in AppConfig and in the application object, so
		// the two copies must be kept in step.
		AppConfig.getInstance().c2sKey = user.c2sKey;
		AppConfig.getInstance().s2cKey = user.s2cKey;
		AppConfig.getInstance().sessionId = user.sessionId;
		JJHApplication app = (JJHApplication) activity.getApplication();
		// 加密密钥
		app.setC2sKey(user.c2sKey);
		app.setS2cKey(user.s2cKey);
		// 会话ID
		app.setSessionId(user.sessionId);
		// 保存用户信息
		app.setUserInfo(user);

		// Level "3" or an empty level goes straight to IndexTabActivity and finishes the welcome
		// screen; any other level passes the level and user to WelcomeActivity.showUpgradeDialog.
		if (appUpdateType.equalsIgnoreCase("3")
				|| StringUtils.isEmpty(appUpdateType)) {
			// 跳转到主界面
			final Intent intent = new Intent(activity, IndexTabActivity.class);
			activity.startActivity(intent);
			activity.finish();
			// 垃圾回收
			System.gc();
		} else {
			WelcomeActivity.showUpgradeDialog(activity, appUpdateType, user);
		}
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		if (errorCode.equals("ERROR_CONNECT")) {
			// 提示是否再次连接服务器
			new WelcomeRetryDialog(this, activity, "温馨提示", errorMessage
					+ "\n是否重试?", new String[] { "确定", "取消" });
		} else if (errorCode.equals("NETWORK_ERROR")) {
			new WelcomeExitDialog(this, activity, "温馨提示", errorMessage,
					new String[] { "确定" });
		}
	}
}
