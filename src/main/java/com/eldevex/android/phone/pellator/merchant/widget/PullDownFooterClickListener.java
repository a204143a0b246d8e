/*
 * Click listener that the list view sets on its footer while pull loading is enabled.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.view.View;

final class PullDownFooterClickListener implements View.OnClickListener
{
    final PullDownListView listView;

    PullDownFooterClickListener(PullDownListView listView)
    {
        this.listView = listView;
    }

    /**
     * Starts a load unless one is still pending.
     */
    public final void onClick(View view)
    {
        if (!this.listView.loadPending)
            this.listView.startLoadMore();
    }
}
