/*
 * Prepares the receipt application screen from a denomination request. On success the loading
 * dialog closes and the denominations are parsed; a non-empty list is stored on the app with
 * setItems and passed to ClientReceiptsApplyActivity as the "DENOMINATION_PARCELABLE" string list
 * extra. On error the dialog closes and the server message is shown in a ConfirmDialog.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Intent;

import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;
import com.eldevex.android.phone.pellator.merchant.xml.XmlResponseParser;

import java.util.ArrayList;

final class ReceiptsApplyCallback implements RequestCallback {

	final HomePageActivity activity;

	ReceiptsApplyCallback(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String responseMessage) {
		activity.loadingDialog.dismiss();
		ArrayList<String> denominations = XmlResponseParser.parseDenominations(responseMessage);
		// With no denominations the screen is not opened at all and a "no data" toast is shown
		// instead, leaving the app's stored items unchanged.
		if (denominations.size() > 0) {
			activity.getApp().setItems(denominations);
			Intent intent = new Intent(activity, ClientReceiptsApplyActivity.class);
			intent.putStringArrayListExtra("DENOMINATION_PARCELABLE", denominations);
			activity.startActivity(intent);
		} else {
			ViewHelper.showToast(activity, "暂无数据");
		}
	}

	@Override
	public final void onError(String errorCode, String errorMessage) {
		activity.loadingDialog.dismiss();
		new ConfirmDialog(activity, "错误提示", errorMessage);
	}

}
