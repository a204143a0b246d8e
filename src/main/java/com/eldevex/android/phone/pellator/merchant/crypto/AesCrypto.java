/*
 * AES in ECB mode with PKCS5 padding over UTF-8 text, with Base64 for the text form. encrypt turns
 * a string into Base64 ciphertext and decrypt reverses it. Both derive the key through buildKey,
 * so the same key string always gives the same AES key. Failures are printed and swallowed, so
 * callers see null results rather than exceptions.
 */
package com.eldevex.android.phone.pellator.merchant.crypto;

import com.eldevex.android.phone.pellator.merchant.util.StringUtils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES算法加密、解密
 */
public final class AesCrypto {

    /**
     * AES加密后进行Base64编码
     *
     * @param content   待加密信息
     * @param secretKey 密钥
     * @return
     */
    public static String encrypt(String content, String secretKey) {
        byte[] byteContent = null;
        try {
            byteContent = content.getBytes("UTF-8");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // 加密
        byteContent = encryptBytes(byteContent, secretKey);

        return Base64.encode(byteContent);
    }

    /**
     * 加密KEY处理，不足32位补"0"，超出截断
     *
     * @param key 密钥
     * @return
     */
    private static SecretKeySpec buildKey(String key) {
        if (key == null) {
            key = "";
        }
        byte[] keybytes = null;
        StringBuffer sb = new StringBuffer(32);
        sb.append(key);
        // Pads by characters: "abc" becomes abc plus 29 zeros and a null key becomes 32 zeros,
        // while a 40-character key is cut to its first 32.
        while (sb.length() < 32) {
            sb.append("0");
        }
        if (sb.length() > 32) {
            sb.setLength(32);
        }
        try {
            // Length is counted in characters but the key is bytes, so a key with non-ASCII
            // characters gives more than 32 bytes; cipher.init then fails and the result is null.
            keybytes = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new SecretKeySpec(keybytes, "AES");
    }

  /**
     * AES加密
     *
     * @param content   加密内容
     * @param secretKey 密钥
     * @return
     */
    private static byte[] encryptBytes(byte[] content, String secretKey) {
        byte[] result = null;
        try {
            SecretKeySpec key = buildKey(secretKey);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
            result = cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * AES解密
     *
     * @param content   待解密内容
     * @param secretKey 密钥
     * @return
     */
    public static String decrypt(String content, String secretKey) {
        // With no key the text is returned as given, still Base64-encoded and not decrypted.
        if (StringUtils.isEmpty(secretKey)) {
            return content;
        }

        String result = "";
        byte[] resultBytes = decryptBytes(Base64.decode(content), secretKey);

        // A null from decryptBytes, such as from a wrong key or bad padding, becomes null here,
        // which ResultForwarder treats as a failed request.
        if (resultBytes == null) {
            return null;
        } else {
            try {
                result = new String(resultBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                result = "";
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * AES解密
     *
     * @param content   待解密内容
     * @param secretKey 密钥
     * @return byte[]
     */
    private static byte[] decryptBytes(byte[] content, String secretKey) {
        byte[] result = null;
        try {
            SecretKeySpec key = buildKey(secretKey);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            result = cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
