/*
 * Runs one request off the UI thread: doInBackground takes an XmlResponse as its first argument,
 * checks connectivity, posts the response's form parameters to its URL through HttpHelper and
 * feeds the reply text into load, then returns the same object for AsyncCallTask to hand to the
 * listener.
 */
package com.eldevex.android.phone.pellator.merchant.net;

import android.content.Context;

import com.eldevex.android.phone.pellator.merchant.base.ResultListener;
import com.eldevex.android.phone.pellator.merchant.util.NetworkUtils;

public final class ApiRequestTask extends AsyncCallTask {
    public ApiRequestTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        XmlResponse[] responses = (XmlResponse[]) params;
        XmlResponse response = responses[0];
        try {
            // Checked before the null test, so with no connection the task is cancelled even for a
            // null response.
            if (!NetworkUtils.isNetworkAvailable(this.context)) {
                throw new NetworkException("network");
            }
            if (response == null) {
                cancel(true);
                return response;
            }
            String url = response.getUrl();
            if (url == null && !isCancelled()) {
                cancel(true);
            }
            RequestParams requestParams = response.getParams();
            if (requestParams != null) {
                response.load(HttpHelper.getInstance().postRequest(url, requestParams));
            } else {
                // Without parameters nothing is sent and the response stays unloaded.
                publishProgress(-1, new NetworkException("network.soap.params"));
            }
        } catch (NetworkException e) {
            cancel(true);
            if (e.isNetworkError()) {
                publishProgress(-1, new NetworkException("network"));
            } else {
                publishProgress(-1, e.toString());
            }
        }
        return response;
    }
}
