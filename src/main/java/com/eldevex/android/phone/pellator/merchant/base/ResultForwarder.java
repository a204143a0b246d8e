/*
 * Turns a raw server reply into a callback result. onResult cuts the encrypted payload out of the
 * string xmlns wrapper and decrypts it with the given key or the stored s2c key. It then checks
 * the RetCode tag: "0" goes to onSuccess with the decrypted XML, anything else to onError with
 * RetMsg. Every empty or unreadable step ends in the same network error.
 */
package com.eldevex.android.phone.pellator.merchant.base;

import android.app.Activity;
import android.content.Context;

import com.eldevex.android.phone.pellator.merchant.config.AppConfig;
import com.eldevex.android.phone.pellator.merchant.crypto.AesCrypto;
import com.eldevex.android.phone.pellator.merchant.net.XmlResponse;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;

/**
 * 统一数据处理类
 */
final class ResultForwarder implements ResultListener {

    private final Context context;
    private final RequestCallback callback;
    private final String decryptionKey;

    ResultForwarder(Context context, String decryptionKey, RequestCallback callback) {
        this.context = context;
        this.decryptionKey = decryptionKey;
        this.callback = callback;
    }

    @Override
    public final void onResult(XmlResponse result) {
        // The cast runs on every reply, so the context must be an Activity even when no fallback
        // key is needed.
        Activity activity = (Activity)context;
        String resultMsg = ((ServerResponse)result).content;
        if (!StringUtils.isEmpty(resultMsg))
        {
            // 取出 <string xmlns="..."> 与 </string> 之间的加密内容
            String namespace = "string xmlns=\"" + AppConfig.getInstance().serviceUrl + "\"";
            String resultContentContent = resultMsg;
            if (resultContentContent != null) {
                String first = "<" + namespace + ">";
                String last = "</" + "string" + ">";
                int startPos = resultContentContent.indexOf(first);
                int endPos = resultContentContent.indexOf(last);
                if (startPos != -1 && endPos != -1) {
                    // The +2 covers the '<' and '>' around namespace, so the cut begins right
                    // after the opening tag: for <string xmlns="U">ABC</string> it yields ABC.
                    // endPos is the first closing string tag anywhere in the reply.
                    resultContentContent = resultContentContent.substring(startPos + namespace.length() + 2, endPos);
                } else {
                    resultContentContent = null;
                }
            }

            String key = decryptionKey;
            // An empty key from the caller falls back to the s2c key read through ViewHelper.
            if (StringUtils.isEmpty(key)) {
                key = ViewHelper.getS2cKey(activity);
            }

            if (StringUtils.isEmpty(resultContentContent)) {
                callback.onError("NETWORK_ERROR", "初始化失败,请稍后重试");
            } else {
                String xml = AesCrypto.decrypt(resultContentContent, key);
                if (!StringUtils.isEmpty(xml)) {
                    String retCode = StringUtils.extractTagValue(xml, "RetCode");
                    if (!StringUtils.isEmpty(retCode) && retCode.equalsIgnoreCase("0")) {
                        callback.onSuccess(xml);
                    } else {
                        retCode = StringUtils.extractTagValue(xml, "RetCode");
                        // Server-side errors pass an empty error code, so callers can tell them
                        // apart from the NETWORK_ERROR cases.
                        callback.onError("",StringUtils.extractTagValue(xml,"RetMsg"));
                    }
                } else {
                    callback.onError("NETWORK_ERROR", "初始化失败,请稍后重试");
                }
            }
        } else {
            callback.onError("NETWORK_ERROR", "初始化失败,请稍后重试");
        }
    }

}
