/*
 * Handler passed to onLoadMore; a message with what equal to 1 clears the list's loadPending so
 * another load can start.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Created as a field initializer, so it uses the Looper of the thread that constructs the list
 * view.
 */
final class PullDownHandler extends Handler {
	final PullDownListView listView;

	PullDownHandler(PullDownListView listView) {
		this.listView = listView;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.listView.loadPending = false;
		}
	}
}
