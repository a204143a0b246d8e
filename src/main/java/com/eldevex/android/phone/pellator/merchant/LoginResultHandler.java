/*
 * Completes a login on the home page. Any result closes the loading dialog, but only what 0 counts
 * as success: it marks the app logged in, saves account and password to the PER_USER preferences,
 * builds the content view, starts MessageService and clears IndexTabActivity.skipLogin.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pellator.JNI;
import com.pellator.MessageService;
import com.eldevex.android.phone.pellator.merchant.util.PrefsUtils;

final class LoginResultHandler extends Handler {

	final HomePageActivity activity;

	LoginResultHandler(HomePageActivity owner) {
		this.activity = owner;
	}

	@Override
	public final void handleMessage(final Message msg) {
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 0:
			activity.getApp().setLoggedIn(true);
			PrefsUtils.putPreference(activity, "PER_USER", "KEY_USER_ACCOUNT", activity.account);
			PrefsUtils.putPreference(activity, "PER_USER", "KEY_USER_PASSWORD", activity.password);
			activity.initContentView();
			Intent intent = new Intent(activity, MessageService.class);
			activity.startService(intent);
			if (JNI.isInited() == 0) {
				JNI.isConntected();
			}
			IndexTabActivity.skipLogin = false;
			break;
		// Any other result code only closes the dialog, leaving the login screen state as it was.
		default:
			break;
		}
	}
}
