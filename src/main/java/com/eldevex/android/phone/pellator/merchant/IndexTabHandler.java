/*
 * Selects the IndexTabActivity tab whose index arrives in the message's what field, so other code
 * can switch tabs by posting a message.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Handler;
import android.os.Message;

final class IndexTabHandler extends Handler {

	final IndexTabActivity activity;

	IndexTabHandler(IndexTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.selectTab(msg.what);
	}
}
