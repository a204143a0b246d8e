/*
 * Holds a null-or-empty test and a lookup of the text between a plain tag pair.
 */
package com.eldevex.android.phone.pellator.merchant.util;

/**
 * 字符串工具
 */
public final class StringUtils {
	public final static String extractTagValue(final String theContent,
			final String theTag) {
		String value = null;

		if (theContent != null) {
			String tag = theTag;

			String leftEntry = "<" + tag + ">";
			String rightEntry = "</" + tag + ">";

			// Only first occurrences count: for <A>x</A>, left is 0 and right is 4, so the result
			// is x; tags carrying attributes are not matched.
			int left = theContent.indexOf(leftEntry);
			int right = theContent.indexOf(rightEntry);

			if ((left != -1) && (right != -1)) {
				value = theContent
						.substring(leftEntry.length() + left, right);
			}
		}

		return value;
	}

	public static final boolean isEmpty(final String str) {
		return str == null || str.equals("");
	}
}
