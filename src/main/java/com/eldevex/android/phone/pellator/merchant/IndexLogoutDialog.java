/*
 * Confirm dialog for logging out from the tab screen. On the positive button it releases the
 * message view, stops the message service, sets IndexTabActivity.skipLogin, blanks the stored
 * account and password in the PER_USER preferences, and then calls IndexTabActivity.logout with
 * true.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Context;
import android.content.Intent;

import com.pellator.JNIMessage;
import com.pellator.MessageService;
import com.eldevex.android.phone.pellator.merchant.util.PrefsUtils;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class IndexLogoutDialog extends ConfirmDialog {

	final IndexTabMessageHandler owner;

	IndexLogoutDialog(IndexTabMessageHandler owner, final Context context,
			final String title, final String message, final String[] buttons) {
		super(context, title, message, buttons);
		this.owner = owner;
	}

	@Override
	public void onPositiveClick() {
		// 释放消息
		JNIMessage.getInstance().setInfoView(null);
		// 停止消息服务
		owner.activity.stopService(new Intent(owner.activity,
				MessageService.class));

		// 清空保存的用户名和密码
		IndexTabActivity.skipLogin = true;
		// Empty strings overwrite the saved values rather than removing the keys.
		PrefsUtils.putPreference(owner.activity, "PER_USER",
				"KEY_USER_ACCOUNT", "");
		PrefsUtils.putPreference(owner.activity, "PER_USER",
				"KEY_USER_PASSWORD", "");

		IndexTabActivity.logout(owner.activity, true);
	}

}
