/*
 * Waits for HomePageActivity's content layout to be measured: each message 1 from the refresh
 * timer checks its width, and once nonzero the timer is cancelled and the menu items are built
 * from the layout's height.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Handler;
import android.os.Message;

final class LayoutWaitHandler extends Handler {

	final HomePageActivity activity;

	LayoutWaitHandler(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1 && activity.contentLayout.getWidth() != 0) {
			activity.refreshTimer.cancel();
			HomePageActivity.addMenuItems(activity, activity.contentLayout.getHeight());
		}
	}

}
