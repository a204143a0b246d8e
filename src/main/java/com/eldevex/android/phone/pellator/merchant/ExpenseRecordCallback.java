/*
 * Loads pages of consumption records into ExpenseRecordActivity's pull-to-load list. With refresh
 * set, the parsed response replaces the activity's record list; otherwise it is appended to the
 * list already held. Either way the adapter data and list view are refreshed, further loading is
 * switched off once a page comes back short, and the activity's loading flag is set at the end.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Handler;
import android.os.Message;

import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;
import com.eldevex.android.phone.pellator.merchant.xml.XmlResponseParser;

import java.util.ArrayList;

final class ExpenseRecordCallback implements RequestCallback {

	final ExpenseRecordActivity activity;
	/**
	 * Chooses between replacing the whole list and appending one more page to it.
	 */
	private final Boolean refresh;
	private final Handler handler;

	ExpenseRecordCallback(ExpenseRecordActivity activity, Boolean refresh, Handler handler) {
		this.activity = activity;
		this.refresh = refresh;
		this.handler = handler;
	}

	@Override
	public final void onSuccess(String responseMessage) {
		activity.loadingDialog.dismiss();
		if (refresh == true) {
			if (activity.records != null) {
				activity.records.removeAll(activity.records);
				activity.records = null;
			}
			activity.records = XmlResponseParser.parseConsumptionRecords(responseMessage);
		} else {
			ArrayList moreRecords = XmlResponseParser.parseConsumptionRecords(responseMessage);
			activity.records.addAll(moreRecords);
		}
		ExpenseRecordActivity.updateRecords(activity, activity.records);
		ViewHelper.refreshList(activity.listView);
		// Fewer records than pageIndex times pageSize means the last page was short, so pull and
		// automatic loading are all turned off; for example, pageIndex 2 and pageSize 10 expect
		// 20, and 15 records disable them.
		if (activity.records.size() < activity.pageIndex * activity.pageSize) {
			activity.listView.setPullLoadMore(false);
			activity.listView.setPullLoadEnable(false);
			activity.listView.setAutomaticLoadMore(false);
		}

		// Only appended pages move the list's last index to the final record and post message 1 to
		// the handler given by the activity; a refresh leaves both alone.
		if (refresh != true) {
			activity.listView.setLastIndex(activity.records.size() - 1);
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		}
		activity.loading = true;
	}

	@Override
	public final void onError(String errorCode, String errorMessage) {
		activity.loadingDialog.dismiss();
		new ConfirmDialog(activity, "错误提示", errorMessage);
	}
}
