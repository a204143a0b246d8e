package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.DialogInterface;

/**
 * Routes the neutral button click to the owning ConfirmDialog's onNeutralClick.
 */
final class ConfirmNeutralListener implements DialogInterface.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmNeutralListener(ConfirmDialog paramConfirmDialog) {
		this.dialog = paramConfirmDialog;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.dialog.onNeutralClick();
	}
}
