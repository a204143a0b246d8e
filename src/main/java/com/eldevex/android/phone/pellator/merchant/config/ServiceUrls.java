/*
 * Chooses the server call URL from the fixed environment value: 1 gives the public gateway, 0 the
 * internal one, and any other value an empty string.
 */
package com.eldevex.android.phone.pellator.merchant.config;

/**
 * 服务请求路径集中处理类
 */
public final class ServiceUrls {

    private static ServiceUrls instance = new ServiceUrls();

    private static int environment = 1;

    public static String getUrl() {
        String serverIp = "";
        String url = "";
        switch (environment) {
            case 1:
                serverIp = "";
                // serverIp is always empty here, so this test always passes and the fixed URL is
                // used.
                if (serverIp.equals(""))
                    url = "http://platform.example:8860/MobilePlatFormWS/CallService.asmx/Call";
                break;
            case 0:
                serverIp = "";
                if (serverIp.equals(""))
                    url = "http://10.21.132.66:8850/MobilePlatFormWS/CallService.asmx/Call";
                break;
            default:
                break;
        }

        return url;
    }
}
