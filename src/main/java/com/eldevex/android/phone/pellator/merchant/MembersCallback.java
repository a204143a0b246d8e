/*
 * Opens the member card list after its request returns. On success it closes the home page's
 * loading dialog, parses the XML into a VIP card list and passes it to ClientMembersActivity as
 * the "MEMBER_INFO" parcelable list extra. On error it closes the dialog and shows the server
 * message in a ConfirmDialog.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Intent;

import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;
import com.eldevex.android.phone.pellator.merchant.xml.XmlResponseParser;

import java.util.ArrayList;

final class MembersCallback implements RequestCallback {

	final HomePageActivity activity;

	MembersCallback(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String responseMessage) {
		activity.loadingDialog.dismiss();
		ArrayList listVipCard = XmlResponseParser.parseClientVipList(responseMessage);
		Intent intent = new Intent(activity, ClientMembersActivity.class);
		intent.putParcelableArrayListExtra("MEMBER_INFO", listVipCard);
		activity.startActivity(intent);
	}

	@Override
	public final void onError(String errorCode, String errorMessage) {
		activity.loadingDialog.dismiss();
		new ConfirmDialog(activity, "错误提示", errorMessage);
	}

}
