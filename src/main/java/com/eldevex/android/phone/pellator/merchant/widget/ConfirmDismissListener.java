/*
 * Click listener for the single button of ConfirmDialog's short constructor; it only dismisses the
 * dialog it was clicked in.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmDismissListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
