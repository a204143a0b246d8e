/*
 * A mutable set of seven public String fields for one request. Each field starts as "", so an
 * unset field reads as empty rather than null.
 */
package com.eldevex.android.phone.pellator.merchant.net;

/**
 * The form fields of one call, as RequestParamsBuilder fills them and HttpHelper posts them.
 */
public final class RequestParams {
    public String routeName = "";
    public String userAccount = "";
    public String appName = "";
    public String sessionId = "";
    public String appInfo = "";
    public String parameters = "";
    public String encryptionKey = "";
}
