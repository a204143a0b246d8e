/*
 * Base for background calls that keep the caller's Context and ResultListener; once doInBackground
 * finishes, onPostExecute casts the result to XmlResponse and passes it to the listener only if
 * the task was not cancelled, so every error path that calls cancel delivers nothing.
 */
package com.eldevex.android.phone.pellator.merchant.net;

import android.content.Context;
import android.os.AsyncTask;

import com.eldevex.android.phone.pellator.merchant.base.ResultListener;

public abstract class AsyncCallTask extends AsyncTask {
    protected Context context;
    protected ResultListener listener;

    public AsyncCallTask(Context context, ResultListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onPostExecute(Object result) {
        boolean failed;
        XmlResponse response = (XmlResponse) result;
        if (isCancelled()) {
            failed = true;
        } else {
            failed = false;
        }
        if (!failed && this.listener != null) {
            this.listener.onResult(response);
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (((Integer) values[0]).intValue() < 0 && this.listener != null) {
            // errors are not passed on to the listener
        }
    }
}
