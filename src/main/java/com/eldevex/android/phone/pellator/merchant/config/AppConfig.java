/*
 * One eagerly created, process-wide instance of mutable runtime settings, read and written through
 * its public fields. RequestHelper decrypts keyed requests with serverSecret, and ResultForwarder
 * builds the xmlns of the reply wrapper from serviceUrl, so changing either one changes how
 * replies are read.
 */
package com.eldevex.android.phone.pellator.merchant.config;

/**
 * 维护当前应用程序运行时需要的配置变量
 */
public final class AppConfig {

    private static AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * 当前选中的标签页
     */
    public int currentTab = 0;

    /**
     * 客户端暗号
     */
    public String clientSecret = "<CLIENT_SECRET>";

    /**
     * 服务端暗号
     */
    public String serverSecret = "<SERVER_SECRET>";

    /**
     * 客户端加密密钥
     */
    public String c2sKey = "";

    /**
     * 服务端加密密钥
     */
    public String s2cKey = "";

    /**
     * 设备型号
     */
    public String deviceModel = "";

    /**
     * 服务地址信息
     */
    public String serviceUrl = "http://gateway.example/mobile/WSGate/";

    /**
     * 支持密钥信息
     */
    public String[] supportedKeys = null;

    /**
     * 用户登录的sessionId
     */
    public String sessionId = "";

}
