/*
 * Opens the receipt list after its request returns. On success the home page's loading dialog
 * closes and the XML is parsed into package infos, which go to ClientReceiptsActivity as the
 * "RECEIPTS" parcelable list extra. On error the dialog closes and the server message is shown in
 * a ConfirmDialog.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Intent;

import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;
import com.eldevex.android.phone.pellator.merchant.xml.XmlResponseParser;

import java.util.ArrayList;

final class ReceiptsCallback implements RequestCallback {

	final HomePageActivity activity;

	ReceiptsCallback(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String responseMessage) {
		activity.loadingDialog.dismiss();
		ArrayList receiptsList = XmlResponseParser.parsePackageInfos(responseMessage);
		// An empty result does not open the screen; it shows a "no data" toast and stays on the
		// home page.
		if (receiptsList.size() > 0) {
			Intent intent = new Intent(activity, ClientReceiptsActivity.class);
			intent.putParcelableArrayListExtra("RECEIPTS", receiptsList);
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
