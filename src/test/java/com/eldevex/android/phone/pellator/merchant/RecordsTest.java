package com.eldevex.android.phone.pellator.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.eldevex.android.phone.pellator.merchant.widget.PullDownListView;
import com.eldevex.android.phone.pellator.merchant.widget.PullDownListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Job 11: consumption records, page by page. */
public class RecordsTest extends AppDriver {

    private static PullDownListView openRecords(IndexTabActivity tabs) {
        tabs.findViewById(1).performClick();
        ExpenseRecordActivity records = (ExpenseRecordActivity) tabs.getLocalActivityManager().getActivity("consumptionRecord");
        return (PullDownListView) records.findViewById(R.id.pulldown_expense_record_listview);
    }

    /** The records the list shows, without its header and footer rows. */
    private static int shown(PullDownListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 2;
    }

    /** Each record's texts, newest first. */
    private static List<String> records(PullDownListView list) {
        return rows(list).subList(1, 1 + shown(list));
    }

    private static View footer(PullDownListView list) {
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    private static int footerHeight(PullDownListView list) {
        return footer(list).findViewById(R.id.xlistview_footer_content).getLayoutParams().height;
    }

    @Test
    public void theFooterLoadsPageAfterPageUntilAShortOne() {
        PullDownListView list = openRecords(loggedIn());
        waitFor("the first page", () -> shown(list) == 10);
        assertTrue(records(list).get(0).startsWith("vip002|小李|100.00|"));

        // a second tap while the page loads asks for no other page
        footer(list).performClick();
        footer(list).performClick();
        waitFor("the second page", () -> shown(list) == 20);
        settle();
        assertEquals(20, shown(list));
        assertTrue(footerHeight(list) != 0);
        footer(list).performClick();
        waitFor("the last page", () -> shown(list) == 23);
        assertEquals(0, footerHeight(list));
    }

    @Test
    public void pullingDownReloads() {
        PullDownListView list = openRecords(loggedIn("shop2002", "pass2002"));
        waitFor("the records", () -> shown(list) > 0);
        int before = shown(list);

        typeOnConsole("M2002 vip101 6.60");
        waitFor("the list's layout", () -> list.getHeight() > 0);
        pullDown(list);
        waitFor("the reloaded records", () -> shown(list) == before + 1);
        assertTrue(records(list).stream().anyMatch(record -> record.startsWith("vip101|读者甲|6.60|")));
    }

    @Test
    public void aPullWhileARefreshRunsStartsNoOtherAndTheDragReachesTheScrollListener() {
        PullDownListView list = openRecords(loggedIn());
        waitFor("the first page", () -> shown(list) == 10);
        int[] refreshes = { 0 };
        list.setPullDownListViewListener(new PullDownListViewListener() {
            @Override
            public void onLoadMore(Handler handler) {
            }

            @Override
            public void onRefresh() {
                refreshes[0]++;
            }
        });
        List<Integer> states = new ArrayList<>();
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                states.add(scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });

        pullDown(list);
        pullDown(list);
        assertEquals(1, refreshes[0]);
        list.stopRefresh();
        pullDown(list);
        assertEquals(2, refreshes[0]);
        assertTrue(states.contains(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL));
    }

    /** Drags the list down from its top and lets go. */
    private static void pullDown(PullDownListView list) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 400; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
    }
}
