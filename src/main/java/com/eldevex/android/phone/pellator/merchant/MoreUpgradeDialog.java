/*
 * A confirm dialog that offers an upgrade. When the positive button is pressed, it either reports
 * an unusable download address or passes the address to an Updater. The activity given at
 * construction is the owner of both of these, while context goes only to the ConfirmDialog
 * superclass.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Context;

import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.Updater;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

// 立即升级
final class MoreUpgradeDialog extends ConfirmDialog {

	final MoreActivity activity;
	/**
	 * This download address is read only when the positive button is pressed, so a bad value
	 * passes construction unnoticed.
	 */
	private final String url;

	MoreUpgradeDialog(MoreActivity activity, final Context context,
			final String title, final String message, final String[] buttons,
			final String url) {
		super(context, title, message, buttons);
		this.activity = activity;
		this.url = url;
	}

	/**
	 * An empty url shows an error dialog instead of downloading; otherwise a new Updater starts
	 * the download from url.
	 */
	@Override
	public void onPositiveClick() {
		// 校验url是否存在
		if (StringUtils.isEmpty(url)) {
			// 提示用户
			new ConfirmDialog(activity, "错误提示", "版本升级地址有误");
		} else {
			// Each press builds a fresh Updater from the activity and url, so repeated presses
			// share no download state.
			Updater updater = new Updater(activity, url);
			updater.startDownload("版本升级");
		}
	}

}
