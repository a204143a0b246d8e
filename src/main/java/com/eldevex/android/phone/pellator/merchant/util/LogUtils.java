/*
 * Writes info-level lines to the Android log under one shared tag.
 */
package com.eldevex.android.phone.pellator.merchant.util;

import android.util.Log;

/**
 * 日志工具
 */
public final class LogUtils {

	private static String TAG = "JJH";

	public static void info(final String message) {
		Log.i(TAG, message);
	}
}
