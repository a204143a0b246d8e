/*
 * ListView with a pull-to-refresh header and a load-more footer. Touch moves change the header's
 * visible height or the footer's bottom margin. Releasing the touch either calls onRefresh or
 * starts a load through onLoadMore. A Scroller then animates the header or footer back in
 * computeScroll, and scrollType chooses which of the two it drives. Loads also start automatically
 * when scrolling stops at the last row. loadPending blocks repeated loads until the handler,
 * setAdapter or setLastIndex clears it, while the caller ends the visual states with stopRefresh
 * and stopLoadMore.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.R;

public class PullDownListView extends ListView implements OnScrollListener {
	/**
	 * -1 means there is no baseline for the current gesture; onTouchEvent resets it to -1 at the
	 * end of each gesture.
	 */
	private float startY = -1;
	private Scroller scroller;
	private OnScrollListener scrollListener;
	private PullDownListViewListener listener;
	/**
	 * When false, pulling still shows the header, but its state is not changed and no refresh
	 * starts.
	 */
	private boolean pullRefreshEnabled = true;
	private boolean refreshing = false;
	/**
	 * True between startLoadMore and stopLoadMore; while it is set, pulling does not change the
	 * footer state.
	 */
	private boolean footerLoading;
	private boolean autoLoadMore = true;
	boolean loadPending = false;// 是否正在加载
	private boolean pullLoadMore = false;
	private boolean footerAdded = false;// 是否添加了底部
	private boolean pullLoadEnabled;// 底部可用
	/**
	 * Count reported by onScroll, which includes the header row and the footer row.
	 */
	private int totalItemCount;// 总共的数量
	private int lastVisibleItem = 0;// 最后一条有效的
	/**
	 * Position of the last adapter item; the automatic load threshold is this value plus one.
	 */
	private int lastIndex;
	/**
	 * Stays 0 until PullDownLayoutListener records the header content height after layout; it is
	 * the pull distance at which a release refreshes.
	 */
	int headerHeight;
	RelativeLayout headerContent;
	private TextView headerTime;// 更新时间
	/**
	 * 0 makes computeScroll animate the header height; any other value makes it animate the footer
	 * margin.
	 */
	private int scrollType;
	private PullDownHeaderView header;
	private PullDownFooterView footer;

	private Handler handler = new PullDownHandler(this);

	public PullDownListView(Context context) {
		super(context);
		init(context);
	}

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullDownListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * The footer is created here but only added to the list in setAdapter.
	 */
	private void init(Context context) {
		this.scroller = new Scroller(context, new DecelerateInterpolator());
		// Registers this view with the list directly, because the overridden setOnScrollListener
		// stores the caller's listener, to which this view hands on each scroll.
		super.setOnScrollListener(this);
		this.header = new PullDownHeaderView(context);
		this.headerContent = (RelativeLayout) this.header.findViewById(R.id.xlistview_header_content);
		this.headerTime = ((TextView) this.header.findViewById(R.id.xlistview_header_time));
		addHeaderView(this.header);
		this.footer = new PullDownFooterView(context);
		this.header.getViewTreeObserver().addOnGlobalLayoutListener(new PullDownLayoutListener(this));
	}

	private void notifyScrollListener() {
		if ((this.scrollListener instanceof PullDownScrollListener)) {
		}
	}

	// Scrolls the header back to hidden, or to its full height while refreshing
	private void resetHeader() {
		int visibleHeight = this.header.getVisiableHeight();
		// Nothing is animated when the header is hidden. While a refresh is running, the header
		// only shrinks if it is taller than its full height.
		if ((visibleHeight != 0) && ((!this.refreshing) || (visibleHeight > this.headerHeight))) {
			int targetHeight = 0;
			// Example: with headerHeight 100 and 160 visible, a running refresh scrolls by -60 to
			// 100. Without a refresh the target stays 0, so it scrolls by -160.
			if ((this.refreshing) && (visibleHeight > this.headerHeight))
				targetHeight = this.headerHeight;
			
			scrollType = 0;
			scroller.startScroll(0, visibleHeight, 0, targetHeight - visibleHeight, 400);
			invalidate();
		}
	}

	/**
	 * Sets footerLoading so that stopLoadMore resets the footer later. Sets loadPending so no
	 * second load starts until the handler receives message 1 or the index is reset.
	 */
	final void startLoadMore() {
		this.footerLoading = true;
		this.loadPending = true;
		this.footer.setState(2);
		if (this.listener != null)
			this.listener.onLoadMore(this.handler);
	}

	/**
	 * Does nothing unless a refresh is running; otherwise it collapses the header back to hidden.
	 */
	public final void stopRefresh() {
		if (this.refreshing == true) {
			this.refreshing = false;
			resetHeader();
		}
	}

	/**
	 * Resets the footer to its normal hint but leaves loadPending set; that flag is cleared only
	 * by the handler, setAdapter or setLastIndex.
	 */
	public final void stopLoadMore() {
		if (this.footerLoading == true) {
			this.footerLoading = false;
			this.footer.setState(0);
		}
	}

	/**
	 * On each frame of a running animation it applies the scroller's current Y to the header
	 * height or to the footer margin, then requests another frame.
	 */
	public void computeScroll() {
		if (this.scroller.computeScrollOffset()) {
			if (this.scrollType == 0)
				this.header.setVisiableHeight(this.scroller.getCurrY());
			else
				this.footer.setBottomMargin(this.scroller.getCurrY());
			postInvalidate();
			notifyScrollListener();
		}
		super.computeScroll();
	}

	/**
	 * Records the positions that the automatic load and pull-to-load checks read, then forwards
	 * the call to the caller's listener.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		this.lastVisibleItem = (firstVisibleItem + visibleItemCount - 1);
		if (this.scrollListener != null)
			this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads when scrolling stops with the last adapter row in view. With 20 items lastIndex is
		// 19, so the threshold is 20, which is that row's position after the header.
		int threshold = 1 + this.lastIndex;
		// Only an idle state counts, so the load starts once the fling has stopped and not on
		// every scroll frame.
		if ((this.autoLoadMore) && (scrollState == OnScrollListener.SCROLL_STATE_IDLE) && (this.lastVisibleItem >= threshold) && (!this.loadPending))
			startLoadMore();
		if (this.scrollListener != null)
			this.scrollListener.onScrollStateChanged(view, scrollState);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// If the gesture's ACTION_DOWN was not seen, the first event of the gesture becomes the
		// baseline.
		if (this.startY == -1.0F)
			this.startY = event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.startY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The baseline moves on every move event, so deltaY is the distance since the previous
			// event and not since the touch began.
			float deltaY = event.getRawY() - this.startY;
			this.startY = event.getRawY();
			if ((getFirstVisiblePosition() == 0) && ((this.header.getVisiableHeight() > 0) || (deltaY > 0.0F))) {
				// drag distance is damped by 1.8
				int deltaHeight = (int) (deltaY / 1.8F);
				this.header.setVisiableHeight(deltaHeight + this.header.getVisiableHeight());
				if ((this.pullRefreshEnabled) && (!this.refreshing)) {
					// Pulled past the full header height gives state 1, which means a release will
					// refresh; otherwise the state is 0.
					if (this.header.getVisiableHeight() > this.headerHeight)
						this.header.setState(1);
					else
						this.header.setState(0);
				}
				// Keeps the list pinned to its top while the header grows, and the break below
				// skips the footer handling for this event.
				setSelection(0);
				notifyScrollListener();
				break;
			}
			// The last visible position equals totalItemCount minus one only when the footer row,
			// which is counted in that total, is on screen.
			if ((this.pullLoadMore) && (getLastVisiblePosition() == -1 + this.totalItemCount)
					&& ((this.footer.getBottomMargin() > 0) || (deltaY < 0.0F)) && (this.pullLoadEnabled)) {
				// An upward drag makes deltaY negative and grows the margin; for example, a move
				// of -36 pixels adds 20. A margin above 50 shows the ready hint.
				int bottomMargin = (int) (-deltaY / 1.8F) + this.footer.getBottomMargin();
				if ((this.pullLoadEnabled) && (!this.footerLoading)) {
					if (bottomMargin > 50)
						this.footer.setState(1);
					else
						this.footer.setState(0);
				}
				this.footer.setBottomMargin(bottomMargin);
			}
			break;
		// Any other action, such as up or cancel, ends the gesture: it clears the baseline and
		// then decides on a refresh or a load.
		default:
			this.startY = -1.0F;
			if (getFirstVisiblePosition() == 0) {
				if ((this.pullRefreshEnabled) && (this.header.getVisiableHeight() > this.headerHeight)
						&& (!this.refreshing)) {
					this.refreshing = true;
					this.header.setState(2);
					if (this.listener != null)
						this.listener.onRefresh();
				}
				// Runs whether or not a refresh just started: the header snaps back to hidden, or
				// back to its full height while refreshing.
				resetHeader();
			}
			if ((this.pullLoadMore) && (getLastVisiblePosition() == -1 + this.totalItemCount)) {
				if ((this.pullLoadEnabled) && (this.footer.getBottomMargin() > 50)
						&& (!this.loadPending))
					startLoadMore();
				int bottomMargin = this.footer.getBottomMargin();
				if (bottomMargin > 0) {
					// Animates the footer margin back to 0 over 400 ms, and scrollType 1 makes
					// computeScroll drive the footer.
					this.scrollType = 1;
					this.scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
					invalidate();
				}
			}
			break;
		}
		// The event always goes on to ListView, so normal scrolling continues alongside the pull
		// handling.
		return super.onTouchEvent(event);
	}

	/**
	 * The footer is added once, on the first call, before super.setAdapter. The adapter must not
	 * be null, because getCount is called on it. Every call clears loadPending.
	 */
	public void setAdapter(ListAdapter adapter) {
		if (!this.footerAdded) {
			this.footerAdded = true;
			addFooterView(this.footer);
		}
		// With 20 items this gives 19, so automatic loading waits until position 20, the last item
		// after the header, is visible.
		this.lastIndex = (-1 + adapter.getCount());
		this.loadPending = false;
		super.setAdapter(adapter);
	}

	/**
	 * While pullLoadMore is on, automatic loading is forced off whatever value is passed.
	 */
	public void setAutomaticLoadMore(Boolean autoLoadMore) {
		if (this.pullLoadMore)
			this.autoLoadMore = false;
		else
			this.autoLoadMore = autoLoadMore.booleanValue();
	}

	/**
	 * Takes a count and stores the index of the last item: 40 gives 39, so the automatic load
	 * threshold becomes 40. It also clears loadPending.
	 */
	public void setLastIndex(int lastIndex) {
		this.lastIndex = (lastIndex - 1);
		this.loadPending = false;
	}

	/**
	 * Overrides ListView's setter to store the caller's listener. The list itself stays registered
	 * through the super call in init, and onScroll and onScrollStateChanged forward each call to
	 * the stored listener.
	 */
	public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setPullDownListViewListener(PullDownListViewListener listener) {
		this.listener = listener;
	}

	/**
	 * Disabling hides the footer content and removes its click listener. Enabling resets
	 * footerLoading, shows the normal hint and makes a click on the footer start a load.
	 */
	public void setPullLoadEnable(boolean loadEnable) {
		this.pullLoadEnabled = loadEnable;
		if (!this.pullLoadEnabled) {
			this.footer.hide();
			this.footer.setOnClickListener(null);
		} else {
			this.footerLoading = false;
			this.footer.show();
			this.footer.setState(0);
			this.footer.setOnClickListener(new PullDownFooterClickListener(this));
		}
	}

	/**
	 * Turning this on turns automatic loading off; turning it off again does not turn automatic
	 * loading back on.
	 */
	public void setPullLoadMore(Boolean pullLoadMore) {
		this.pullLoadMore = pullLoadMore.booleanValue();
		if (this.pullLoadMore == true)
			this.autoLoadMore = false;
	}

	/**
	 * Only the header content's visibility changes; the header row stays in the list and pulling
	 * still changes its height.
	 */
	public void setPullRefreshEnable(boolean enable) {
		this.pullRefreshEnabled = enable;
		if (!this.pullRefreshEnabled)
			this.headerContent.setVisibility(View.INVISIBLE);
		else
			this.headerContent.setVisibility(View.VISIBLE);
	}

	public void setRefreshTime(String time) {
		this.headerTime.setText(time);
	}
}
