/*
 * Assembles RequestParams for one call: the route, the account from the application object, the
 * session id and package name, an AppInfo XML block describing platform, versions, device and
 * screen, and the caller's parameter body. AppInfo is always AES-encrypted with the given key, and
 * the body is encrypted only when non-empty. The key itself is kept on the params too.
 */
package com.eldevex.android.phone.pellator.merchant.net;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import com.eldevex.android.phone.pellator.merchant.application.JJHApplication;
import com.eldevex.android.phone.pellator.merchant.config.AppConfig;
import com.eldevex.android.phone.pellator.merchant.config.AppConstants;
import com.eldevex.android.phone.pellator.merchant.crypto.AesCrypto;
import com.eldevex.android.phone.pellator.merchant.util.DeviceId;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.SystemUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;

public final class RequestParamsBuilder {
    protected static String defaultAppVersion = "";
    protected static String defaultPlatformType = "";
    protected static String defaultSessionId = "";

    public static RequestParams buildParams(Context context, String routeName, String parameterBody, String encryptionKey) {
        RequestParams params = new RequestParams();
        params.routeName = routeName;
        // Context must be an Activity whose Application is a JJHApplication, or these casts throw
        // ClassCastException.
        params.userAccount = ((JJHApplication) ((Activity) context).getApplication()).getAccount();
        DeviceId deviceId = new DeviceId(context);
        StringBuilder info = new StringBuilder("<AppInfo><PlatformType>");
        String[] definedType;
        // A configured supportedKeys array is used as is and needs at least one element, since
        // index 0 is read below.
        if (AppConfig.getInstance().supportedKeys != null) {
            definedType = AppConfig.getInstance().supportedKeys;
        } else {
            // no configured values: pick defaults by screen size
            definedType = new String[2];
            if (SystemUtils.isLargeScreen(context)) {
                definedType[0] = AppConstants.DEVICE_TYPES[1];
                definedType[1] = AppConstants.CLIENT_TYPES[1];
            } else {
                definedType[0] = AppConstants.DEVICE_TYPES[0];
                definedType[1] = AppConstants.CLIENT_TYPES[0];
            }
        }
        // Only the first entry, the device type, goes into PlatformType.
        info.append(definedType[0]);
        // Resolution is written width*height in pixels from the default display, e.g. a 720 by
        // 1280 screen gives 720*1280.
        info.append("</PlatformType><PlatformVer>").append(Build.VERSION.SDK).append("</PlatformVer>").append("<AppVer>").append(SystemUtils.getAppVersionName(context)).append("</AppVer>").append("<OS>").append("Android").append("</OS>").append("<DeviceID>").append(DeviceId.getUniqueId().toString()).append("</DeviceID>").append("<DeviceType>").append(Build.MODEL).append("</DeviceType>").append("<Resolution>").append(((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth()).append("*").append(((WindowManager) context.getSystemService("window")).getDefaultDisplay().getHeight()).append("</Resolution></AppInfo>");
        params.appInfo = AesCrypto.encrypt(info.toString(), encryptionKey);
        params.sessionId = ViewHelper.getSessionId((Activity) context);
        params.appName = context.getPackageName();
        // An empty body is sent as an empty string, not as an encrypted empty string.
        if (StringUtils.isEmpty(parameterBody)) {
            parameterBody = "";
        } else {
            parameterBody = AesCrypto.encrypt(parameterBody, encryptionKey);
        }
        params.parameters = parameterBody;
        params.encryptionKey = encryptionKey;
        return params;
    }
}
