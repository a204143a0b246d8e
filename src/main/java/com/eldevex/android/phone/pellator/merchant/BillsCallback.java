/*
 * Opens the bill screen after a bill request returns. On success it closes the home page's loading
 * dialog, parses the XML into a BillInfo and starts ClientBillsActivity with it under the
 * "BILL_INFO" extra. On error it closes the same dialog and shows the server's message in a
 * ConfirmDialog, so the dialog never stays open on either path.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Intent;

import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.model.BillInfo;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;
import com.eldevex.android.phone.pellator.merchant.xml.XmlResponseParser;

final class BillsCallback implements RequestCallback {

	final HomePageActivity activity;

	BillsCallback(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String responseString) {
		activity.loadingDialog.dismiss();
		BillInfo merchantInfo = XmlResponseParser.parseChargingParameter(responseString);
		Intent intent = new Intent(activity, ClientBillsActivity.class);
		intent.putExtra("BILL_INFO", merchantInfo);
		activity.startActivity(intent);
	}

	@Override
	public final void onError(String errorCode, String errorMessage) {
		activity.loadingDialog.dismiss();
		new ConfirmDialog(activity, "错误提示", errorMessage);
	}

}
