/*
 * Error carrying a string key; keys beginning with "network" count as connectivity errors.
 * toString yields the unknownErrorMessage text when StringUtils.isEmpty accepts the key, the
 * mapped text when the static messages table holds the key, and otherwise the key itself.
 */
package com.eldevex.android.phone.pellator.merchant.net;

import com.eldevex.android.phone.pellator.merchant.util.StringUtils;

import java.util.Properties;

public final class NetworkException extends Throwable {
    private static Properties messages = null;
    private static String unknownErrorMessage = "未知错误";
    private String errorKey;

    public NetworkException(String errorKey) {
        this.errorKey = errorKey;
    }

    public final boolean isNetworkError() {
        return this.errorKey != null && this.errorKey.startsWith("network");
    }

    @Override
    public final String toString() {
        String errorMessage = this.errorKey;
        if (StringUtils.isEmpty(errorMessage)) {
            return unknownErrorMessage;
        }
        if (messages == null || !messages.containsKey(errorMessage)) {
            return errorMessage;
        }
        return messages.getProperty(errorMessage);
    }
}
