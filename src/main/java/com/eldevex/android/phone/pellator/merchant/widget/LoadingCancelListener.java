package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.DialogInterface;

final class LoadingCancelListener implements DialogInterface.OnClickListener {
	final LoadingDialog loader;

	LoadingCancelListener(LoadingDialog paramLoadingDialog) {
		this.loader = paramLoadingDialog;
	}

	/**
	 * The cancel button cancels the whole dialog through LoadingDialog.cancel.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.loader.cancel();
	}
}
