/*
 * Request to the business server whose URL comes from ServiceUrls.getUrl. isValid accepts every
 * reply and keeps its raw text in content, which ResultForwarder later unwraps and decrypts, so no
 * reply is rejected at this stage.
 */
package com.eldevex.android.phone.pellator.merchant.base;

import com.eldevex.android.phone.pellator.merchant.config.ServiceUrls;
import com.eldevex.android.phone.pellator.merchant.net.RequestParams;
import com.eldevex.android.phone.pellator.merchant.net.XmlResponse;

/**
 * 通用业务服务器返回
 */
public final class ServerResponse extends XmlResponse {

    public String requestId = "";
    public String serviceName = "";
    public String content = "";
    public ServerResponse(RequestParams requestParams) {
        super(ServiceUrls.getUrl(), requestParams);
    }

    @Override
    protected final boolean isValid(String resultContent) {
        content = resultContent;
        return true;
    }
}
