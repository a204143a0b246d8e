/*
 * A pull-to-refresh header: an outer LinearLayout wrapping an inflated container whose layout
 * height is the only size that changes. Callers reveal the container by setting a height and
 * switch its hint with setState. The view handles no touches itself.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.R;

/**
 * Header row that the list pulls down. Its visible height follows the drag; state 0 shows the
 * normal hint, 1 the release hint, and 2 the progress bar while refreshing.
 */
public final class PullDownHeaderView extends LinearLayout
{
    private LinearLayout container;

    private View progressBar;

    private TextView hintView;

    public PullDownHeaderView(Context context)
    {
        super(context);

        // The layout is inflated with a null parent, so its root layout params are dropped and the
        // params passed to addView decide the container's size.
        this.container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ui_pulldownlistview_header, null);

        // Starts hidden: height 0 until the user pulls.
        this.addView(this.container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0));

        // Both views are looked up once. If the layout lacks either id, the later setState calls
        // throw NullPointerException.
        this.progressBar = this.container.findViewById(R.id.xlistview_header_progressbar);
        this.hintView = (TextView) this.container.findViewById(R.id.xlistview_header_hint_textview);
    }

    public final int getVisiableHeight()
    {
        // Reads the height from the layout params rather than the measured size, so it returns the
        // last height set, even before layout runs.
        return this.container.getLayoutParams().height;
    }

    /**
     * Negative heights are taken as 0.
     */
    public final void setVisiableHeight(int height)
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.container.getLayoutParams();
        // For example, -15 becomes 0, while 120 is kept as 120.
        layoutParams.height = height < 0 ? 0 : height;
        this.container.setLayoutParams(layoutParams);
    }

    /**
     * Any state other than 1 or 2 falls back to the normal hint.
     */
    public final void setState(int state)
    {
        // The progress bar is hidden with INVISIBLE rather than GONE, so it keeps its space and
        // the hint does not shift between states.
        this.progressBar.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);

        switch (state)
        {
        case 1:
            this.hintView.setText(R.string.xlistview_header_hint_ready);
            break;
        case 2:
            this.hintView.setText(R.string.xlistview_header_hint_loading);
            break;

        default:
            this.hintView.setText(R.string.xlistview_header_hint_normal);
        }
    }
}
