/*
 * Forwards a click on the positive button to the owning ConfirmDialog's onPositiveClick hook.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.DialogInterface;

final class ConfirmPositiveListener implements DialogInterface.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmPositiveListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		this.dialog.onPositiveClick();
	}
}
