/*
 * Listener for LoadingDialog's cancel button; a click calls the loader's cancel, which cancels the
 * wrapped ProgressDialog.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.DialogInterface;

final class LoadingCancelListener implements DialogInterface.OnClickListener {
	final LoadingDialog loader;

	LoadingCancelListener(LoadingDialog loader) {
		this.loader = loader;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		this.loader.cancel();
	}
}
