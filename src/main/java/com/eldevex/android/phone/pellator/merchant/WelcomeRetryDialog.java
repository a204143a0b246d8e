/*
 * Retry prompt from WelcomeLoginCallback after a connection error. The positive button calls
 * WelcomeActivity.requestInit to retry the init request, and the neutral button closes the welcome
 * screen.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Context;

import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class WelcomeRetryDialog extends ConfirmDialog {

	final WelcomeLoginCallback owner;

	WelcomeRetryDialog(WelcomeLoginCallback owner, final Context context,
			final String title, final String message, final String[] buttons) {
		super(context, title, message, buttons);
		this.owner = owner;
	}

	@Override
	public void onPositiveClick() {
		// 再次连接服务器
		owner.activity.requestInit();
	}

	@Override
	public void onNeutralClick() {
		owner.activity.finish();
	}

}
