/*
 * Retry prompt shown by ExitCallback after a network error. The positive button calls
 * IndexTabActivity.logout with true, and the neutral button closes the activity.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Context;

import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class RetryDialog extends ConfirmDialog {

	final ExitCallback owner;

	RetryDialog(ExitCallback owner, final Context context,
			final String title, final String message, final String[] buttons) {
		super(context, title, message, buttons);
		this.owner = owner;
	}

	@Override
	public void onPositiveClick() {
		// 注销
		IndexTabActivity.logout(owner.activity, true);
	}

	@Override
	public void onNeutralClick() {
		owner.activity.finish();
	}

}
