/*
 * Handles the reply to the logout request started by MoreLogoutDialog. On success it dismisses the
 * loading dialog, blanks the saved account and password in the PER_USER preferences and closes
 * MoreActivity. On error it shows the message in a confirm dialog and leaves the stored
 * credentials as they are.
 */
package com.eldevex.android.phone.pellator.merchant;

import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.util.PrefsUtils;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class LogoutCallback implements RequestCallback {

	final MoreLogoutDialog owner;

	LogoutCallback(MoreLogoutDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String soapResponse) {
		// 关闭加载提示
		owner.activity.loadingDialog.dismiss();

		// 清空保存的用户名和密码
		PrefsUtils.putPreference(owner.activity, "PER_USER",
				"KEY_USER_ACCOUNT", "");
		PrefsUtils.putPreference(owner.activity, "PER_USER",
				"KEY_USER_PASSWORD", "");

		// 关闭界面
		owner.activity.finish();
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		// 关闭加载提示
		owner.activity.loadingDialog.dismiss();

		// 提示请求失败
		new ConfirmDialog(owner.activity, "错误提示", errorMessage);
	}

}
