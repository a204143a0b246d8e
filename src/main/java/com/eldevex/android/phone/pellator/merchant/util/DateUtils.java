/*
 * Formats the current time with SimpleDateFormat under Locale.CHINA. Each call builds a new
 * formatter, so no formatter instance is shared between threads.
 */
package com.eldevex.android.phone.pellator.merchant.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public final class DateUtils {

	/**
	 * Formats the current time with the given pattern.
	 */
	public static String format(final String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}

	/**
	 * The last refresh time that the list header shows.
	 */
	public static String getRefreshTime() {
		// The pattern stops at minutes, so two refreshes within the same minute show the same
		// text.
		return "最后更新：" + format("yyyy-MM-dd HH:mm");
	}
}
