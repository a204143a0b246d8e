/*
 * Footer row for PullDownListView, inflated from a layout whose inner content view is what every
 * method acts on. hide and show collapse or restore that content through its height. The content's
 * bottom margin grows while the list is pulled up past its end, and the list animates it back to
 * zero. setState switches between a hint text and a progress bar.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.R;

public final class PullDownFooterView extends LinearLayout
{
    private View content;

    private View progressBar;

    private TextView hintView;

    private Context context;

    public PullDownFooterView(Context context)
    {
        super(context);

        this.context = context;

        // The row is inflated without a parent and then added to this layout, so its layout params
        // are set explicitly below.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.ui_pulldownlistview_footer, null);

        this.addView(layout);

        layout.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));

        this.content = layout.findViewById(R.id.xlistview_footer_content);
        this.progressBar = layout.findViewById(R.id.xlistview_footer_progressbar);
        this.hintView = (TextView) layout.findViewById(R.id.xlistview_footer_hint_textview);
    }

    /**
     * Height 0 keeps the row in the list but takes its content out of sight; show undoes this with
     * WRAP_CONTENT.
     */
    public final void hide()
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        layoutParams.height = 0;
        content.setLayoutParams(layoutParams);
    }

    public final void show()
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        content.setLayoutParams(layoutParams);
    }

    /**
     * The list view reads this as the current pull distance when it decides on the ready state and
     * when it starts the animation back.
     */
    public final int getBottomMargin()
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.content.getLayoutParams();
        return layoutParams.bottomMargin;
    }

    /**
     * Negative values are ignored and leave the previous margin in place.
     */
    public final void setBottomMargin(int bottomMargin)
    {
        if (bottomMargin >= 0)
        {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.content.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            this.content.setLayoutParams(layoutParams);
        }
    }

    /**
     * State 1 shows the ready hint, 2 shows only the progress bar, and any other value, such as 0,
     * shows the normal hint. Both views are made invisible first, so only one of them ends up
     * visible.
     */
    public final void setState(int state)
    {
        this.hintView.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
        this.hintView.setVisibility(View.INVISIBLE);

        switch (state)
        {
        case 1:
            this.hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.xlistview_footer_hint_ready);
            break;
        case 2:
            this.progressBar.setVisibility(View.VISIBLE);
            break;

        default:
            this.hintView.setVisibility(View.VISIBLE);
            this.hintView.setText(R.string.xlistview_footer_hint_normal);
        }
    }
}
