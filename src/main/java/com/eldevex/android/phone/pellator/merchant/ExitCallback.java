/*
 * Handles the server's reply to an exit request from the tab screen. Success logs the app out and
 * selects tab 0, and a network error offers a retry through RetryDialog, which reaches the
 * activity through this callback's activity field.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Intent;

import com.pellator.JNIMessage;
import com.pellator.MessageService;
import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;

final class ExitCallback implements RequestCallback {

	final IndexTabActivity activity;
	private final Boolean finish;

	ExitCallback(final IndexTabActivity activity, final Boolean finish) {
		this.activity = activity;
		this.finish = finish;
	}

	@Override
	public void onSuccess(String soapResponse) {
		// 关闭加载提示
		activity.loadingDialog.dismiss();

		// A false flag also releases the message view, stops the message service and closes the
		// activity; a true flag skips those steps and only logs out and resets the tab.
		if (!finish) {
			// 释放消息
			JNIMessage.getInstance().setInfoView(null);
			// 停止消息服务
			activity.stopService(new Intent(activity, MessageService.class));
			// 退出应用程序
			activity.finish();
		}
		// 注销
		activity.app.setLoggedIn(false);
		activity.selectTab(0);
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		// 关闭加载提示
		activity.loadingDialog.dismiss();

		// 提示是否再次连接服务器
		if (errorCode.equals("NETWORK_ERROR")) {
			// 提示请求失败
			new RetryDialog(this, activity, "错误提示", errorMessage + "\n是否重试?",
					new String[] { "确定", "取消" });
		}
	}

}
