/*
 * Sends the app's form-encoded POST requests with the Apache HTTP client and returns the reply
 * body as a string. postRequest skips null or empty URLs and returns null for them. Otherwise it
 * delegates to postForm, which builds the six named form fields, sets 10-second connect and read
 * timeouts and turns failures into marker strings instead of throwing.
 */
package com.eldevex.android.phone.pellator.merchant.net;

import android.net.Uri;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
    private static HttpHelper instance = new HttpHelper();
    public static Uri preferredApnUri = Uri.parse("content://telephony/carriers/preferapn");
    public static final String tag = HttpHelper.class.getSimpleName();

    private HttpHelper() {
    }

    public static HttpHelper getInstance() {
        return instance;
    }

    public static String postRequest(String url, RequestParams params) throws NetworkException {
        String xmlResponse = null;
        if (url != null && !"".equals(url)) {
            try {
                xmlResponse = postForm(url, params);
            } catch (Exception e) {
                throw new NetworkException("network.encoding");
            }
        }
        return xmlResponse;
    }

    private static String postForm(String url, RequestParams params) {
        List<NameValuePair> pairs = new ArrayList<>();
        // params must be non-null: a NullPointerException here escapes postForm's own try, and
        // postRequest turns it into a network.encoding NetworkException.
        pairs.add(new BasicNameValuePair("RouteName", params.routeName));
        pairs.add(new BasicNameValuePair("UserAccount", params.userAccount));
        pairs.add(new BasicNameValuePair("AppName", params.appName));
        pairs.add(new BasicNameValuePair("SessionID", params.sessionId));
        pairs.add(new BasicNameValuePair("AppInfo", params.appInfo));
        pairs.add(new BasicNameValuePair("Parameters", params.parameters));
        // Callers must tell results apart by value: a 200 gives the body and another status gives
        // its code as text (for example "404"). A read timeout leaves this "ERROR_SOCKET", a
        // connect timeout gives "ERROR_CONNECT", and any other failure gives an empty string.
        String responseString = "ERROR_SOCKET";
        try {
            HttpPost request = new HttpPost(url);
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
            HttpConnectionParams.setSoTimeout(httpParameters, 10000);
            request.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
            // A new client is created per call with the timeout settings above.
            HttpResponse response = new DefaultHttpClient(httpParameters).execute(request);
            if (response.getStatusLine().getStatusCode() == 200) {
                responseString = EntityUtils.toString(response.getEntity());
            } else {
                responseString = String.valueOf(response.getStatusLine().getStatusCode());
            }
        } catch (SocketTimeoutException e) {
            // read timeout: result stays "ERROR_SOCKET"
        } catch (ConnectTimeoutException e) {
            return "ERROR_CONNECT";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return responseString;
    }
}
