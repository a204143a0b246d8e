/*
 * Confirm dialog on MoreActivity that, when confirmed, sends the CTR_LoginOut request with a
 * timestamp and the current account. It hands the reply to LogoutCallback, which reaches the
 * activity through this dialog's activity field.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Context;

import com.eldevex.android.phone.pellator.merchant.base.RequestHelper;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class MoreLogoutDialog extends ConfirmDialog {

	final MoreActivity activity;

	MoreLogoutDialog(final MoreActivity activity, final Context context,
			final String message, final String[] buttons) {
		super(context, null, message, buttons);
		this.activity = activity;
	}

	@Override
	public void onPositiveClick() {
		// The body takes the form
		// <Parameters><Timestamp>…</Timestamp><UserID>…</UserID></Parameters> and is built by
		// plain string appends.
		StringBuilder requestParameter = new StringBuilder(
				"<Parameters><Timestamp>")
				.append(ViewHelper.getTimestamp())
				.append("</Timestamp><UserID>")
				.append(activity.getApp().getAccount()).append("</UserID>")
				.append("</Parameters>");

		// 弹出加载提示
		activity.loadingDialog.show();

		// 发出请求
		RequestHelper.request(activity, "CTR_LoginOut",
				requestParameter.toString(), new LogoutCallback(this));
	}

}
