/*
 * Scroll listener type that PullDownListView checks for with instanceof.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.widget.AbsListView;

public abstract interface PullDownScrollListener extends AbsListView.OnScrollListener
{
}
