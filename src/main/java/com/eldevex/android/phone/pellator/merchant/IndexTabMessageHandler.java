/*
 * Handles pushed messages for IndexTabActivity. The message's obj is a map whose key 0 holds a
 * type code and key 1 the text; only type 1 is acted on. The text "Other_on" opens a forced logout
 * dialog; any other text is added to pageList, then either shown as a notification when
 * activity.instance is null, or announced with a ringtone followed by a reload of today's records.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.HashMap;

final class IndexTabMessageHandler extends Handler {

	final IndexTabActivity activity;

	IndexTabMessageHandler(IndexTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		@SuppressWarnings("unchecked")
		HashMap<Integer, String> map = (HashMap<Integer, String>) msg.obj;
		// Drops queued messages with the same what, so duplicates already waiting are not handled
		// again.
		removeMessages(msg.what);
		// A null obj is treated as type 0 and falls to the default branch, doing nothing.
		switch (msg.obj == null ? 0 : Integer.valueOf(map.get(0))) {
		case 1:
			if (msg.obj != null) {
				String info = map.get(1);
				if (info.equals("Other_on")) {
					new IndexLogoutDialog(this, activity, "警告", "账号在另外一个地方登录，您被迫退出.", new String[] { "确定" });
				} else {
					activity.pageList.add(info);
					if (activity.instance == null) {
						IndexTabActivity.showNewRecordNotification(activity, info);
					} else {
						try {
							IndexTabActivity.playRingtone(activity);
						} catch (IOException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
						IndexTabActivity.requestTodayRecords(activity);
					}
				}
			}
			break;
		default:
			break;
		}
	}

}
