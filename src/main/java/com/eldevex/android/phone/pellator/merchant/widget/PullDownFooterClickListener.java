package com.eldevex.android.phone.pellator.merchant.widget;

import android.view.View;

final class PullDownFooterClickListener implements View.OnClickListener
{
    final PullDownListView listView;

    PullDownFooterClickListener(PullDownListView paramPullDownListView)
    {
        this.listView = paramPullDownListView;
    }

    /**
     * Starts a load on every click, even while one is still pending.
     */
    public final void onClick(View paramView)
    {
        this.listView.startLoadMore();
    }
}
