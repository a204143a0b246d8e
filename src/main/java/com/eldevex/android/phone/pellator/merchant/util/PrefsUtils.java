package com.eldevex.android.phone.pellator.merchant.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置工具
 */
public final class PrefsUtils {

	/**
	 * 存入偏好值<br>
	 * <strong>注意：任何传入的值都要配合下面的代码。一是看不出传入参数对不对
	 * ，而是在获取偏好时由于获取类型错误会抛出类型转换的异常</strong> <blockquote>
	 * <dl>
	 * <dt>String类型: new String(""),""</dt>
	 * <dt>boolean类型: new Boolean(false),false</dt>
	 * <dt>float类型: new Float(0f),0f</dt>
	 * <dt>int类型: new Integer(0),0</dt>
	 * <dt>long类型: new Long(0l),0l</dt>
	 * </dl>
	 * </blockquote>
	 * 
	 * @param eleName
	 * @param keyName
	 * @param value
	 */
	public static void putPreference(final Context cotext,
			final String eleName, final String keyName, final Object value) {
		SharedPreferences sharedPreferences = cotext.getSharedPreferences(
				eleName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The key is removed first. A null value or an unsupported type therefore leaves the key
		// deleted rather than unchanged.
		editor.remove(keyName);
		if (value instanceof String) {
			editor.putString(keyName, (String) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(keyName, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(keyName, (Integer) value);
		} else if (value instanceof Float) {
			editor.putFloat(keyName, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(keyName, (Long) value);
		}
		// commit writes synchronously and blocks the calling thread until the write ends.
		editor.commit();
	}

	/**
	 * 获取偏好值，未保存时的默认值<br>
	 * <blockquote>
	 * <dl>
	 * <dt>String类型: ""</dt>
	 * <dt>boolean类型: true</dt>
	 * <dt>float类型: Float.MAX_VALUE</dt>
	 * <dt>int类型: Integer.MAX_VALUE</dt>
	 * <dt>long类型: Long.MAX_VALUE</dt>
	 * </dl>
	 * </blockquote>
	 * 
	 * @param eleName
	 * @param keyName
	 * @param def
	 * @return
	 */
	public static Object getPreference(final Context context,
			final String eleName, final String keyName, final Object def) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(eleName,
				Context.MODE_PRIVATE);
		// def only selects the type. Its value is ignored and the fixed defaults listed above are
		// returned instead. A def of any other type returns null. Reading a key stored with a
		// different type throws ClassCastException.
		if (def instanceof String) {
			return sharedPrefs.getString(keyName, "");
		} else if (def instanceof Boolean) {
			return sharedPrefs.getBoolean(keyName, true);
		} else if (def instanceof Integer) {
			return sharedPrefs.getInt(keyName, Integer.MAX_VALUE);
		} else if (def instanceof Float) {
			return sharedPrefs.getFloat(keyName, Float.MAX_VALUE);
		} else if (def instanceof Long) {
			return sharedPrefs.getLong(keyName, Long.MAX_VALUE);
		}
		return null;
	}
}
