package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.DialogInterface;

/**
 * Listener attached to the third button when three labels are given.
 */
final class ConfirmNegativeListener implements DialogInterface.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmNegativeListener(ConfirmDialog paramConfirmDialog) {
		this.dialog = paramConfirmDialog;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		ConfirmDialog localConfirmDialog = this.dialog;
	}
}
