/*
 * Logs in, opens each home menu row by index from 0 to 4, follows the screen it starts, and
 * compares that screen's rows, as "|"-joined texts from rows, with the data the servers load.
 * Changing the order of views in an item layout therefore changes the expected strings. The stock
 * and application tests share the same servers, so an application can be checked against the stock
 * list afterwards.
 */
package com.eldevex.android.phone.pellator.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.eldevex.android.phone.pellator.merchant.config.AppConfig;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 10: the five rows of the home page's menu. */
public class HomeMenusTest extends AppDriver {

    @Test
    public void memberListShowsTheMerchantsMembers() {
        openMenu(loggedIn(), 0);
        ClientMembersActivity members = follow(ClientMembersActivity.class);

        ListView list = (ListView) members.findViewById(R.id.listview_member_list);
        assertEquals(Arrays.asList(
                "|小王|vip001|8.5折优惠\t\t|\t\t有效期：永久使用",
                "|小李|vip002|9折优惠\t\t|\t\t有效期：2027-06-30",
                "|阿张|vip003|9.5折优惠\t\t|\t\t有效期：2027-12-31"), rows(list));
        int[] icons = { R.drawable.icon_card_golden_small, R.drawable.icon_card_silvery_small };
        // The first two members show the golden and then the silvery card icon, checked by
        // drawable resource id; the third member's icon is INVISIBLE.
        for (int i = 0; i < 3; i++) {
            ImageView icon = (ImageView) list.getAdapter().getView(i, null, list).findViewById(R.id.imageview_member_icon);
            assertEquals(i < 2 ? View.VISIBLE : View.INVISIBLE, icon.getVisibility());
            if (i < 2) {
                assertEquals(icons[i], shadowOf(icon.getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void aReplyThatCannotBeReadEndsTheRequestWithAnError() {
        IndexTabActivity tabs = loggedIn();
        // a session the server no longer knows: it answers under its own key, not the session's
        AppConfig.getInstance().sessionId = "expired";

        // The unreadable reply must raise the "错误提示" dialog and also close the loading dialog,
        // which the next line checks.
        openMenu(tabs, 0);
        dialogTitled("错误提示");
        assertFalse(home(tabs).loadingDialog.dialog.isShowing());
    }

    @Test
    public void billShowsThisMonthUnderItsLabels() {
        openMenu(loggedIn(), 1);
        ClientBillsActivity bill = follow(ClientBillsActivity.class);

        // Seven label|value rows. The first has no value, and the payment time stays empty while
        // the bill is unpaid.
        assertEquals(Arrays.asList("未结算|", "消费总次数|2次", "消费总金额|188.00元", "折扣|0.5折", "应付|9.40元",
                "实收|0.00元", "支付时间|"), rows((ListView) bill.findViewById(R.id.listview_bill_list)));
    }

    @Test
    public void aPaidBillShowsSettledWithItsPayment() {
        openMenu(loggedIn("shop2002", "pass2002"), 1);
        List<String> rows = rows((ListView) follow(ClientBillsActivity.class).findViewById(R.id.listview_bill_list));

        assertEquals("已结算|", rows.get(0));
        // Stripping the labels compares the values alone: "应付|9.40元" becomes "|9.40元", and the
        // received row must reduce to the same text.
        assertEquals(rows.get(4).replace("应付", ""), rows.get(5).replace("实收", ""));
        assertEquals("支付时间|2026-12-05 10:00:00", rows.get(6));
    }

    @Test
    public void favourableStrategiesShowARowPerLevel() {
        openMenu(loggedIn(), 2);
        MerchantFavorableStrategyActivity strategies = follow(MerchantFavorableStrategyActivity.class);

        assertEquals(Arrays.asList("普通会员|9.5", "银卡会员|9", "金卡会员|8.5"),
                rows((ListView) strategies.findViewById(R.id.listview_favorable_strategy_list)));
    }

    /**
     * Each call opens row 3 again and follows a new stock screen, so the list is read fresh every
     * time.
     */
    private static ListView stock(IndexTabActivity tabs) {
        openMenu(tabs, 3);
        return (ListView) follow(ClientReceiptsActivity.class).findViewById(R.id.listview_receipts_list);
    }

    @Test
    public void voucherStockShowsFewLeftInRed() {
        ListView stock = stock(loggedIn());

        // Rows read denomination|total|left. Only the first two are pinned because
        // anApplicationAddsToTheStock appends packages that persist on the servers.
        assertEquals(Arrays.asList("10|200|150", "50|100|12"), rows(stock).subList(0, 2));
        TextView plenty = (TextView) stock.getAdapter().getView(0, null, stock).findViewById(R.id.textview_receipts_item_right);
        TextView few = (TextView) stock.getAdapter().getView(1, null, stock).findViewById(R.id.textview_receipts_item_right);
        assertEquals(stock.getContext().getResources().getColor(R.color.black), plenty.getCurrentTextColor());
        // A left count of 12 must be red and 150 black; the exact cutoff between the two is not
        // tested.
        assertEquals(stock.getContext().getResources().getColor(R.color.red), few.getCurrentTextColor());
    }

    @Test
    public void aMerchantWithoutVouchersHasNoStock() {
        openMenu(loggedIn("shop2002", "pass2002"), 3);

        // With no stock, the app shows the "暂无数据" toast and starts no screen, as the null next
        // activity shows.
        waitFor("the answer", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    private static ClientReceiptsApplyActivity applicationForm(IndexTabActivity tabs) {
        openMenu(tabs, 4);
        return follow(ClientReceiptsApplyActivity.class);
    }

    /** Fills the form's count fields in order, as a user types them. */
    private static void fill(ClientReceiptsApplyActivity form, String... counts) {
        LinearLayout items = (LinearLayout) form.findViewById(R.id.linerlayout_receipys_apply_view);
        for (int i = 0; i < counts.length; i++) {
            type(form, (EditText) items.getChildAt(i).findViewById(R.id.edittext_number), counts[i]);
        }
        click(form, R.id.button_receipts_apply_submit);
    }

    @Test
    public void anApplicationAddsToTheStock() {
        IndexTabActivity tabs = loggedIn();
        // The count is taken first because earlier applications remain on the servers, so the new
        // rows are found by position after it.
        int before = stock(tabs).getAdapter().getCount();
        ClientReceiptsApplyActivity form = applicationForm(tabs);

        LinearLayout items = (LinearLayout) form.findViewById(R.id.linerlayout_receipys_apply_view);
        assertEquals("10|", texts(items.getChildAt(0)));
        assertEquals("20|", texts(items.getChildAt(1)));
        assertEquals("50|", texts(items.getChildAt(2)));
        // The blank 20 field adds nothing, so exactly two packages are added: 10×5 and 50×2.
        fill(form, "5", "", "2");
        waitFor("the answer", () -> "单据申请成功".equals(ShadowToast.getTextOfLatestToast()));

        List<String> stock = rows(stock(tabs));
        assertEquals(before + 2, stock.size());
        // New packages start with left equal to total, giving 5|5 and 2|2.
        assertEquals(Arrays.asList("10|5|5", "50|2|2"), stock.subList(before, before + 2));
    }

    @Test
    public void anEmptyOrRefusedApplicationSaysWhy() {
        ClientReceiptsApplyActivity form = applicationForm(loggedIn());

        // An all-empty form is refused before any request, so the toast is checked at once without
        // waiting.
        fill(form, "", "", "");
        assertEquals("请输入单据数量", ShadowToast.getTextOfLatestToast());
        // A count of 0 is sent; the refusal that names the value arrives asynchronously, hence the
        // wait.
        fill(form, "0");
        waitFor("the answer", () -> "单据数量须为正整数: 0".equals(ShadowToast.getTextOfLatestToast()));
    }
}
