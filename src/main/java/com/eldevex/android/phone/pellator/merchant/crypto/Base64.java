/*
 * Wraps android.util.Base64. Encoding uses NO_WRAP to emit a single line; decoding uses DEFAULT
 * flags, and malformed text makes it throw IllegalArgumentException.
 */
package com.eldevex.android.phone.pellator.merchant.crypto;

/**
 * Standard Base64 without line breaks, for the AES messages.
 */
public final class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
