package com.eldevex.android.phone.pellator.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the main tabs. */
public class MainTabsTest extends AppDriver {

    /** The tabs take their index as their id. */
    private static int shownIcon(IndexTabActivity tabs, int tab) {
        return shadowOf(((ViewGroup) tabs.findViewById(tab)).getChildAt(0).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tabsAndSwipesStayInStep() {
        IndexTabActivity tabs = loggedIn();

        tabs.findViewById(2).performClick();
        assertEquals(2, IndexTabActivity.viewPager.getCurrentItem());
        assertEquals(R.drawable.button_more_pre, shownIcon(tabs, 2));

        // the title buttons are no tabs: swipes still move the tab bar after them
        tabs.findViewById(R.id.button_title_left).performClick();
        IndexTabActivity.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.button_consumption_record_pre, shownIcon(tabs, 1));
        assertEquals(R.drawable.button_more, shownIcon(tabs, 2));
    }

    @Test
    public void theRecordsTabAsksToLogInFirst() {
        IndexTabActivity tabs = start();

        tabs.findViewById(1).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, IndexTabActivity.viewPager.getCurrentItem());

        // swipes still move the tab bar after the refused tap, and a swipe onto the records is taken back
        IndexTabActivity.viewPager.setCurrentItem(2);
        assertEquals(R.drawable.button_more_pre, shownIcon(tabs, 2));
        ShadowToast.reset();
        IndexTabActivity.viewPager.setCurrentItem(1);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, IndexTabActivity.viewPager.getCurrentItem());
        assertEquals(R.drawable.button_home_pre, shownIcon(tabs, 0));
    }

    @Test
    public void backTwiceExits() {
        IndexTabActivity tabs = start();

        tabs.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());
    }
}
