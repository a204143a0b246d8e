/*
 * Each run posts message 1 to the given handler, moving the work from the Timer thread onto the
 * handler's thread; LayoutWaitHandler, for one, acts on that message.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {

	final HomePageActivity activity;
	private final Handler handler;

	RefreshTimerTask(HomePageActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Message message = new Message();
		message.what = 1;
		handler.sendMessage(message);
	}

}
