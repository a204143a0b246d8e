/*
 * Progress dialog for an update download. Its cancel sets the updater's cancelled flag, which
 * DownloadTask checks after each written chunk, and then finishes the activity that started the
 * update.
 */
package com.eldevex.android.phone.pellator.merchant.util;

import android.content.Context;

import com.eldevex.android.phone.pellator.merchant.widget.LoadingDialog;

final class UpdateDialog extends LoadingDialog {
	final Updater updater;

	/**
	 * @param updater
	 */
	UpdateDialog(Updater updater, Context context, String tips,
			Boolean spinnerStyle, Boolean cancelable, Boolean showCancelButton) {
		super(context, tips, spinnerStyle, cancelable, showCancelButton);
		this.updater = updater;
	}

	@Override
	public final void cancel() {
		updater.cancelled = true;
		updater.activity.finish(); // 强制退出程序
		System.gc(); // 强制回收程序所占用资源
	}
}
