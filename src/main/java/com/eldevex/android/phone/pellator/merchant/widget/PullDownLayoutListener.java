/*
 * Measures the header after layout: it copies the header content's height into headerHeight and
 * then removes itself from the list view's tree observer.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.view.ViewTreeObserver;

final class PullDownLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final PullDownListView listView;

    PullDownLayoutListener(PullDownListView listView)
    {
        this.listView = listView;
    }

    public final void onGlobalLayout()
    {
        this.listView.headerHeight = this.listView.headerContent.getHeight();
        this.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
