/*
 * Logs in, then checks the home page's merchant name, member total, day and month figures, the
 * five menu labels and their row heights, and that the logo finally loads.
 */
package com.eldevex.android.phone.pellator.merchant;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

/** Job 5: the home page after login. */
public class HomePageTest extends AppDriver {

    private static String text(HomePageActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void homePageShowsTheMerchantsFiguresAndFiveMenuRows() {
        HomePageActivity home = home(loggedIn());

        assertEquals("示例咖啡馆", text(home, R.id.textview_home_merchant_name));
        assertEquals("会员总数：3", text(home, R.id.textview_home_merchant_member));
        assertEquals("2", text(home, R.id.textview_home_day_consumption_number));
        assertEquals("188.00", text(home, R.id.textview_home_day_aggregate_amount));
        assertEquals("2", text(home, R.id.textview_home_month_consumption_number));
        assertEquals("188.00", text(home, R.id.textview_home_month_aggregate_amount));

        LinearLayout menu = (LinearLayout) home.findViewById(R.id.linearlayout_home_view);
        waitFor("the menu rows", () -> menu.getChildCount() == 5);
        String[] names = { "会员列表", "示例账单情况", "商家优惠策略查询", "交易单据存量", "交易单据申请" };
        for (int i = 0; i < 5; i++) {
            LinearLayout row = (LinearLayout) menu.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.textview_item_mine_name)).getText().toString());
            // Each row is one sixth of the menu's height, with integer division; a 600-pixel menu,
            // for example, gives 100-pixel rows.
            assertEquals(menu.getHeight() / 6, row.getLayoutParams().height);
        }

        // the stand-in's logo is 96 pixels wide, the loading image 64
        ImageView logo = (ImageView) home.findViewById(R.id.imageview_home_icon);
        // The image loads asynchronously, so this polls; the cast fails if the drawable is not a
        // BitmapDrawable.
        waitFor("the logo", () -> ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 96);
    }
}
