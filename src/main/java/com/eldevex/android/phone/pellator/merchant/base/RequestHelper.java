/*
 * Entry point for calls to the business server. request and requestWithKey first check the network
 * and fail at once through the callback if it is down. They then build the request parameters,
 * wrap them in a ServerResponse and hand that to execute. execute runs an ApiRequestTask whose
 * result goes to a ResultForwarder for decryption and parsing. The two entry points differ only in
 * which keys they use.
 */
package com.eldevex.android.phone.pellator.merchant.base;

import android.app.Activity;
import android.content.Context;

import com.eldevex.android.phone.pellator.merchant.config.AppConfig;
import com.eldevex.android.phone.pellator.merchant.net.ApiRequestTask;
import com.eldevex.android.phone.pellator.merchant.net.RequestParams;
import com.eldevex.android.phone.pellator.merchant.net.RequestParamsBuilder;
import com.eldevex.android.phone.pellator.merchant.net.XmlResponse;
import com.eldevex.android.phone.pellator.merchant.util.NetworkUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;

/**
 * HTTP 请求帮助类
 * <p/>
 * 用于执行与业务服务器交互的请求，自动组拼实体参数，解析返回结果
 */
public final class RequestHelper {

    private static RequestHelper instance = new RequestHelper();

    /**
     * 执行请求，网络不可用时直接回调错误。
     * <p/>
     * 请求结果通过回调返回给上层
     *
     * @param context      上下文，用于获取网络状态及会话信息
     * @param functionCode 功能码
     * @param condition    提交参数
     * @param callback     请求结果回调
     */
    public static void request(Context context, String functionCode, String condition, RequestCallback callback
            ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onError("NETWORK_ERROR", "网络不通,请设置网络后重试");
            return;
        }

        // Both keys are read through the context cast to Activity, so passing any other Context
        // throws a ClassCastException.
        String c2sKey = ViewHelper.getC2sKey((Activity)context);
        String s2cKey = ViewHelper.getS2cKey((Activity)context);


        // The c2s key goes into the request parameters, while the s2c key travels to
        // ResultForwarder to decrypt the reply.
        RequestParams params = RequestParamsBuilder.buildParams(context, functionCode, condition, c2sKey);
        XmlResponse response = new ServerResponse(params);
        execute(response, context, s2cKey, callback);
    }

    public static void requestWithKey(Context context, String functionCode, String condition, String encryptionKey,
            RequestCallback callback
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onError("NETWORK_ERROR", "网络不通,请设置网络后重试");
            return;
        }
        RequestParams params = RequestParamsBuilder.buildParams(context, functionCode, condition, encryptionKey);
        XmlResponse response = new ServerResponse(params);
        AppConfig ac = AppConfig.getInstance();
        // The caller's key is used only for building the request; the reply is decrypted with
        // AppConfig's serverSecret instead.
        execute(response, context, ac.serverSecret, callback);
    }

    /**
     * 执行Http请求，仅在 maxRetries 为 3 时启动请求任务
     *
     * @param response
     * @param context
     * @param decryptionKey 解密返回内容所用的密钥
     * @param callback
     */
    private static void execute(XmlResponse response, Context context, String decryptionKey, RequestCallback callback) {
        if (response == null) {
            return;
        }
        int retries = response.maxRetries;
        // For any other value nothing is started and the callback is never called, so the caller
        // gets no result at all.
        if (retries == 3) {
            ApiRequestTask requestTask = new ApiRequestTask(context, new ResultForwarder(context, decryptionKey, callback));
            requestTask.execute(new XmlResponse[] { response });
        }
    }


}
