/*
 * Groups device and UI helpers that call Android services directly, some through reflection so
 * that failures fall back to null or false. exitOnDoubleBack keeps the time of the last back press
 * in the static lastBackPressTime, which every caller shares.
 */
package com.eldevex.android.phone.pellator.merchant.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.lang.reflect.Method;

/**
 * 系统工具
 */
public final class SystemUtils {

	public static String getDeviceSerial() {
		String serial = null;
		try {
			Class<?> systemPropertiesClz = Class
					.forName("android.os.SystemProperties");
			Method get = systemPropertiesClz.getMethod("get",
					new Class<?>[] { String.class });
			// get is a static method, so the receiver argument is ignored; any failure is printed
			// and the result stays null.
			serial = (String) get.invoke(systemPropertiesClz,
					new Object[] { "ro.serialno" });
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return serial;
	}

	/**
	 * 获取当前应用版本号
	 * 
	 * @return
	 */
	public static String getAppVersionName(final Context context) {
		String packageName = context.getPackageName();
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(packageName,
					0).versionName;
			// A null or empty versionName and a missing package both yield an empty string.
			if (version != null && version.length() > 0) {
				return version;
			}
			version = "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 隐藏键盘
	 */
	public static void hideKeyboard(final Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Needs a view with focus in the activity, since the result of getCurrentFocus() is used
		// directly.
		imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 连续退出
	 */
	public static void exitOnDoubleBack(final Activity activity) {
		Boolean isExit;
		// With the field at zero, the first press always shows the toast; a press at 10000 ms
		// followed by one at 11500 ms finishes the activity, since 1500 is within 2000.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			isExit = false;
		} else {
			activity.finish();
			isExit = true;
		}
		if (!isExit) {
			lastBackPressTime = System.currentTimeMillis();
		}
	}

	/**
	 * 判断是否为大屏机
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isLargeScreen(final Context context) {
		boolean isLarge = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Configuration configuration = context.getResources()
					.getConfiguration();
			try {
				Method m = configuration.getClass().getMethod(
						"isLayoutSizeAtLeast", int.class);
				// Tests for the extra-large layout size through reflection; any failure leaves the
				// answer false.
				isLarge = (Boolean) m.invoke(configuration,
						Configuration.SCREENLAYOUT_SIZE_XLARGE);
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
		return isLarge;
	}

	static long lastBackPressTime;
}
