/*
 * Holds the ConfirmDialog for its third, negative button; its onClick takes no action of its own.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.DialogInterface;

final class ConfirmNegativeListener implements DialogInterface.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmNegativeListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
	}
}
