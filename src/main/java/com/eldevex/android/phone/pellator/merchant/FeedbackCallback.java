/*
 * Handles the reply to a feedback submission from MoreFeedBackActivity. The IsSendOK tag decides
 * between closing the screen with a success toast and keeping it open with a failure toast;
 * request errors show a confirm dialog.
 */
package com.eldevex.android.phone.pellator.merchant;

import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class FeedbackCallback implements RequestCallback {

	final MoreFeedBackActivity activity;

	FeedbackCallback(final MoreFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String soapResponse) {
		// 关闭加载提示
		activity.loadingDialog.dismiss();

		String responseString = StringUtils.extractTagValue(soapResponse,
				"IsSendOK");

		// An empty IsSendOK value leaves the screen as it is with no message, and any value other
		// than "true" counts as a failure.
		if (StringUtils.isEmpty(responseString)) {
			// do nothing
		} else {
			if (responseString.equals("true")) {
				// 发送意见成功
				ViewHelper.showToast(activity, "您的意见罚反馈成功");
				// 关闭界面
				activity.finish();
				// 垃圾回收
				System.gc();
			} else {
				// 发送意见失败
				ViewHelper.showToast(activity, "您的意见罚反馈失败,请尝试重新提交");
			}
		}
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		// 关闭加载提示
		activity.loadingDialog.dismiss();

		// 提示请求失败
		new ConfirmDialog(activity, "错误提示", errorMessage);
	}
}
