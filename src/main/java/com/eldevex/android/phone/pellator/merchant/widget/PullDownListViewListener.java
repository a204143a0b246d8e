/*
 * Callbacks from PullDownListView: refresh after a release, and load more with a handler that ends
 * the pending load.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.os.Handler;

public abstract interface PullDownListViewListener
{
    public abstract void onLoadMore(Handler handler);

    public abstract void onRefresh();
}
