package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.Context;

/**
 * The spinner shown while a request runs; back cancels it.
 */
public final class LoadingDialog2 extends LoadingDialog {

	public LoadingDialog2(Context context) {
		super(context, null, true, true, false);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
