/*
 * Opens the merchant discount strategy screen after its request returns. On success it closes the
 * home page's loading dialog, parses the XML into a list and passes it to
 * MerchantFavorableStrategyActivity as the "FAVORABLE_STRATEGY" parcelable list extra. On error it
 * closes the dialog and shows the server message in a ConfirmDialog.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Intent;

import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;
import com.eldevex.android.phone.pellator.merchant.xml.XmlResponseParser;

import java.util.ArrayList;

final class FavorableStrategyCallback implements RequestCallback {

	final HomePageActivity activity;

	FavorableStrategyCallback(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String responseMessage) {
		activity.loadingDialog.dismiss();
		ArrayList listStrategies = XmlResponseParser.parseFavorableStrategies(responseMessage);
		Intent intent = new Intent(activity, MerchantFavorableStrategyActivity.class);
		intent.putParcelableArrayListExtra("FAVORABLE_STRATEGY", listStrategies);
		activity.startActivity(intent);
	}

	@Override
	public final void onError(String errorCode, String errorMessage) {
		activity.loadingDialog.dismiss();
		new ConfirmDialog(activity, "错误提示", errorMessage);
	}

}
