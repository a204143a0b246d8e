/*
 * Forwards a click on the neutral button to the owning ConfirmDialog's onNeutralClick hook.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.DialogInterface;

final class ConfirmNeutralListener implements DialogInterface.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmNeutralListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		this.dialog.onNeutralClick();
	}
}
