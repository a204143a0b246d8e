/*
 * Builds one device identifier per process from the hardware serial, the IMEI and the Wi-Fi MAC
 * address, and keeps it in a static field that getUniqueId() reads. Creating an instance does this
 * work only while that field is still null, so getUniqueId() returns null until the constructor
 * has run once.
 */
package com.eldevex.android.phone.pellator.merchant.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 设备唯一标识
 */
public final class DeviceId {

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public DeviceId(final Context context) {
		if (uniqueId == null) {
			TelephonyManager phoneManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);

			StringBuffer idBuffer = new StringBuffer();

			String deviceSerial = SystemUtils.getDeviceSerial();
			String IMEI = phoneManager.getDeviceId();
			String macAddress = wifiManager.getConnectionInfo()
					.getMacAddress();

			// 判断硬件序列号是否可用
			int valNum = 0;
			if (!StringUtils.isEmpty(deviceSerial)) {
				idBuffer.append(deviceSerial);
				valNum++;
			}

			// 判断IMEI码是否可用，全零的IMEI视为无效
			if (!StringUtils.isEmpty(IMEI) && !IMEI.matches("0+")) {
				appendPart(idBuffer, IMEI);
				valNum++;
			}

			// 判断WiFi Mac地址是否可用
			if (valNum < 2) {
				if (!StringUtils.isEmpty(macAddress)) {
					appendPart(idBuffer, macAddress);
				}
			}

			// Separators are dropped and letters lowercased, so serial S1 with no IMEI and MAC
			// AA:BB gives s1_aabb.
			uniqueId = idBuffer.toString().replace(":", "").replace("-", "")
					.toLowerCase();
		}
	}

	public static String getUniqueId() {
		return uniqueId;
	}

	private static StringBuffer appendPart(final StringBuffer idBuffer,
			final String idPart) {
		if (!StringUtils.isEmpty(idBuffer.toString())) {
			idBuffer.append("_" + idPart);
		} else {
			idBuffer.append(idPart);
		}
		return idBuffer;
	}

	protected static String uniqueId = null;
}
