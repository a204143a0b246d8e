/*
 * Returns the lowercase 32-digit hex MD5 digest of a string, or an empty string if MD5 cannot be
 * obtained.
 */
package com.eldevex.android.phone.pellator.merchant.util;

import java.security.MessageDigest;

/**
 * md5加密工具
 */
public final class Md5Utils {

	public final static String md5Hex(final String text) {
		MessageDigest msgDigest = null;
		try {
			msgDigest = MessageDigest.getInstance("MD5");
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}

		char[] charArray = text.toCharArray();
		byte[] byteArray = new byte[charArray.length];
		for (int i = 0; i < charArray.length; i++)
			byteArray[i] = (byte) charArray[i];
		byte[] md5Bytes = msgDigest.digest(byteArray);
		StringBuffer hexValue = new StringBuffer();

		for (int index = 0; index < md5Bytes.length; index++) {
			// Masking turns byte -1 into 255, written ff; values below 16, such as 10, get a
			// leading zero and become 0a.
			int val = ((int) md5Bytes[index]) & 0xff;
			if (val < 16)
				hexValue.append("0");
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}
}
