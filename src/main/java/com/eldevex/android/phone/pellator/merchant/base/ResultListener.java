package com.eldevex.android.phone.pellator.merchant.base;

import com.eldevex.android.phone.pellator.merchant.net.XmlResponse;

/**
 * API请求结果回调接口
 *
 * 供上层处理具体请求的结果
 */
public interface ResultListener {

    /**
     * 回调
     *
     * @param result 请求结果
     */
    void onResult(XmlResponse result);
}
