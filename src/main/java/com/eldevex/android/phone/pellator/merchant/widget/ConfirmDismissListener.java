package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.DialogInterface;

/**
 * Click handler for the single-button dialog; it only dismisses the dialog.
 */
final class ConfirmDismissListener implements DialogInterface.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmDismissListener(ConfirmDialog paramConfirmDialog) {
		this.dialog = paramConfirmDialog;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
