/*
 * Handles the reply to the merchant login request sent by ViewHelper.login. When the IsLogined tag
 * reads true, it stores the account, the parsed merchant settings and the logged-in state on the
 * application. It then saves the merchant code in preferences and sends message 0 to the handler.
 * Any other reply shows the server's message in a dialog, and a request error clears the stored
 * account and password.
 */
package com.eldevex.android.phone.pellator.merchant.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.eldevex.android.phone.pellator.merchant.application.JJHApplication;
import com.eldevex.android.phone.pellator.merchant.model.MerchantInfo;
import com.eldevex.android.phone.pellator.merchant.xml.XmlResponseParser;
import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;
import com.eldevex.android.phone.pellator.merchant.widget.LoadingDialog;

final class LoginCallback implements RequestCallback {
	private final Activity activity;

	private final String account;

	private final Handler handler;
	
	private final LoadingDialog dialog;

	LoginCallback(LoadingDialog dialog, Activity activity, String account,
			Handler handler) {
		this.dialog=dialog;
		this.activity = activity;
		this.account = account;
		this.handler = handler;
	}

	@Override
	public final void onSuccess(String response) {
		if(dialog!=null){
			dialog.dismiss();
		}
		String loginedOrNot = StringUtils.extractTagValue(response,
				"IsLogined");
		// A reply without an IsLogined tag counts as a failed login.
		if ("true".equals(loginedOrNot)) {
			MerchantInfo merchantInfo = XmlResponseParser.parseLoginData(response);
			((JJHApplication) activity.getApplication()).setAccount(account);
			((JJHApplication) activity.getApplication()).setSettings(merchantInfo);
			((JJHApplication) activity.getApplication()).setLoggedIn(true);
			// 保存MEMBER CODE
			if (!TextUtils.isEmpty(merchantInfo.merchantCode)) {
				PrefsUtils.putPreference(activity, "PER_MEMBER_CODE",
						"KEY_MEMBER_CODE", merchantInfo.merchantCode);
			}
			// Only success is signalled to the subscriber; failed replies and errors send it
			// nothing.
			if(handler!=null){
				Message msg=new Message();
				msg.what=0;
				handler.sendMessage(msg);
			}
		} else {
			// When LoginedRspMsg is absent, extractTagValue yields null as the dialog text.
			new ConfirmDialog(activity, "错误提示", StringUtils.extractTagValue(
					response, "LoginedRspMsg"));
		}
	}

	@Override
	public final void onError(String errorCode, String message) {
		if(dialog!=null){
			dialog.dismiss();
			new ConfirmDialog(activity, "错误提示", message);
		}
		// These are cleared even when no dialog was given, so saved credentials are wiped after
		// every failed request.
		PrefsUtils.putPreference(activity, "PER_USER", "KEY_USER_ACCOUNT", "");
		PrefsUtils.putPreference(activity, "PER_USER", "KEY_USER_PASSWORD", "");
	};
}
