/*
 * Device and client constants: the static arrays fix the type and encryption names. The eagerly
 * created instance carries per-run values such as the device id, token, version and login flags,
 * all starting empty or false.
 */
package com.eldevex.android.phone.pellator.merchant.config;

/**
 * 维护在系统中不变的静态变量
 */
public final class AppConstants {

    /**
     * 设备类型
     */
    public static final String[] DEVICE_TYPES = new String[]{
        "Android Phone",
                "Android Pad"
    };

    /**
     * 客户端类型
     */
    public static final String[] CLIENT_TYPES = new String[]{
        "5",
        "6"
    };
    /**
     * 文件错误标识
     */
    public static String fileError = "FileError";
    private static AppConstants instance = new AppConstants();
    /**
     * Index 0 selects the first device type, the phone entry.
     */
    public String defaultDeviceType = DEVICE_TYPES[0];
    public String platform = "Android";
    /**
     * 当前设备的唯一TokenID
     */
    public String deviceId = "";

    /**
     * 支持的加密算法
     */
    public String[] encryptionAlgorithms = new String[]{
        "3DES",
                "AES"
    };

    /**
     * 令牌
     */
    public String token = "";

    /**
     * 调试模式为True或正式发布是为False
     */
    public Boolean debugMode = false;

    /**
     * 当前应用版本
     */
    public String versionName = "";

    /**
     * 当前是否为登录状态
     */
    public Boolean loggedIn = false;

    public Boolean offline = false;
}
