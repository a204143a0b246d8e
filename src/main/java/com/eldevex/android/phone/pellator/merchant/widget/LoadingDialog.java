/*
 * Wraps a ProgressDialog that the main constructor configures once from a title, a style flag, a
 * cancel flag and an optional cancel button. show, dismiss and cancel forward straight to that
 * dialog. The cancel button's listener calls back into cancel, so a button press ends the same way
 * as a platform cancel.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.eldevex.android.phone.pellator.merchant.util.StringUtils;

/**
 * Configures a ProgressDialog but does not show it. Callers show it through show or the public
 * dialog field.
 */
public class LoadingDialog {
	private int icon;
	private String title;
	private String message;
	private Boolean spinnerStyle;
	private boolean cancelable;
	private Boolean showCancelButton;
	private Context context;
	public ProgressDialog dialog;

	/**
	 * spinnerStyle, cancelable and showCancelButton are unboxed, so none of them may be null. The
	 * message is always null here, so the dialog never shows one.
	 */
	public LoadingDialog(Context context, String title,
			Boolean spinnerStyle, Boolean cancelable,
			Boolean showCancelButton) {
		this.title = "";
		this.message = "";
		this.spinnerStyle = Boolean.valueOf(true);
		this.cancelable = true;
		this.showCancelButton = Boolean.valueOf(false);
		this.context = context;
		this.title = title;
		this.message = null;
		this.icon = 0;
		this.spinnerStyle = spinnerStyle;
		this.cancelable = cancelable.booleanValue();
		this.showCancelButton = showCancelButton;
		this.dialog = new ProgressDialog(this.context);
		this.dialog.setIcon(this.icon);
		// A null or empty title is passed as null, so the dialog has no title.
		this.dialog.setTitle(StringUtils.isEmpty(this.title) ? null : this.title);
		
		this.dialog.setMessage(!StringUtils.isEmpty(this.message) ? this.message : null);
		// Passing false selects the horizontal bar; true selects the spinner.
		this.dialog.setProgressStyle(!this.spinnerStyle.booleanValue() ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);

		this.dialog.setCancelable(this.cancelable);
		
		if (this.showCancelButton.booleanValue())
			this.dialog.setButton("取消", new LoadingCancelListener(this));

	}

	/**
	 * The spinner shown while a request runs; back cancels it.
	 */
	public LoadingDialog(Context context) {
		this(context, null, true, true, false);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public void cancel() {
		this.dialog.cancel();
	}
}
