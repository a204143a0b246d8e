package com.eldevex.android.phone.pellator.merchant.base;

/**
 * 服务器请求回调
 */
public interface RequestCallback {

    /**
     * 请求成功且返回码为0
     *
     * @param resultXml 解密后的返回内容
     */
    public void onSuccess(String resultXml);

    /**
     * 请求失败或服务端返回错误
     *
     * @param errCode     错误码
     * @param errCodeText 错误描述
     */
    public void onError(String errCode, String errCodeText);
}
