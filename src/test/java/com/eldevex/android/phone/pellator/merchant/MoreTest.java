package com.eldevex.android.phone.pellator.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;

import com.eldevex.android.phone.pellator.merchant.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12 to 17: the More tab. */
public class MoreTest extends AppDriver {

    private static MoreActivity more(IndexTabActivity tabs) {
        tabs.findViewById(2).performClick();
        return (MoreActivity) tabs.getLocalActivityManager().getActivity("more");
    }

    private static void openRow(MoreActivity more, int row) {
        shadowOf((ListView) more.findViewById(R.id.listview_more_list)).performItemClick(row);
    }

    @Test
    public void theCurrentVersionIsTheLatest() {
        openRow(more(loggedIn()), 0);

        waitFor("the answer", () -> "您当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOlderVersionIsOfferedTheUpgrade() {
        press(launchOlderVersion(), AlertDialog.BUTTON_NEUTRAL);
        IndexTabActivity tabs = follow(IndexTabActivity.class);
        submitLogin(tabs, "shop1001", "pass1001");
        waitFor("the login", () -> app().isLoggedIn());

        openRow(more(tabs), 0);
        AlertDialog offer = dialogTitled("版本升级");
        assertTrue(shadowOf(offer).getMessage().toString().contains("版本号：1.0"));
        press(offer, AlertDialog.BUTTON_POSITIVE);
        dialogSaying("安装包校验失败");
    }

    private static MoreFeedBackActivity feedbackForm() {
        openRow(more(loggedIn()), 1);
        return follow(MoreFeedBackActivity.class);
    }

    private static void send(MoreFeedBackActivity form, String title, String content, String email) {
        type(form, R.id.edittext_feedback_title, title);
        type(form, R.id.edittext_feedback_content, content);
        type(form, R.id.edittext_feedback_email, email);
        click(form, R.id.button_feedback_submit);
    }

    @Test
    public void feedbackIsSentAndTheFormCloses() {
        MoreFeedBackActivity form = feedbackForm();

        send(form, "建议", "希望增加按月导出 <账单> & 记录", "boss@shop.example");
        waitFor("the form to close", form::isFinishing);
        assertEquals("您的意见罚反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackChecksEachField() {
        MoreFeedBackActivity form = feedbackForm();

        send(form, "", "内容", "boss@shop.example");
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        send(form, "建议", "", "boss@shop.example");
        assertEquals("请填写您的反馈意见", ShadowToast.getTextOfLatestToast());
        send(form, "建议", "内容", "");
        assertEquals("请填写您的电子邮件", ShadowToast.getTextOfLatestToast());
        send(form, "建议", "内容", "boss.shop.example");
        assertEquals("电子邮件格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    private static String title(BaseActivity page) {
        return ((TextView) page.findViewById(R.id.textview_title_view)).getText().toString();
    }

    private static String loaded(MoreAboutDealActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview_about_deal)).getLastLoadedUrl();
    }

    @Test
    public void theHelpPageLoadsTheHelpUrl() {
        openRow(more(loggedIn()), 2);
        MoreAboutDealActivity help = follow(MoreAboutDealActivity.class);

        assertEquals("帮助", title(help));
        assertEquals("http://www.merchant-help.example/docs/help/help_mobile_an.html?", loaded(help));
    }

    private static MoreAboutDealActivity page(String url) {
        Intent intent = new Intent(app(), MoreAboutDealActivity.class).putExtra("URL", url).putExtra("TITLE", "帮助");
        return Robolectric.buildActivity(MoreAboutDealActivity.class, intent).setup().get();
    }

    @Test
    public void aPageUrlWithoutSchemeGetsHttpAndABadOneToasts() {
        assertEquals("http://www.merchant-help.example/help?", loaded(page("www.merchant-help.example/help")));

        assertNull(loaded(page("merchant-help.example/help")));
        assertEquals("抱歉! 以下网址不合法  \nmerchant-help.example/help?", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensBothPages() {
        openRow(more(loggedIn()), 3);
        MoreAboutUsActivity about = follow(MoreAboutUsActivity.class);
        assertEquals("示例\t1.0", ((TextView) about.findViewById(R.id.textview_about_version)).getText().toString());

        click(about, R.id.relativelayout_about_company);
        MoreAboutDealActivity company = follow(MoreAboutDealActivity.class);
        assertEquals("公司简介", title(company));
        assertEquals("http://www.merchant-app.example/docs/about_Mobile_an.html?", loaded(company));
        click(about, R.id.relativelayout_about_deal);
        MoreAboutDealActivity agreement = follow(MoreAboutDealActivity.class);
        assertEquals("用户协议", title(agreement));
        assertEquals("http://www.merchant-app.example/docs/Agreements/userAgreement_an.html?", loaded(agreement));
    }

    @Test
    public void theServicePhoneIsDialled() {
        openRow(more(loggedIn()), 4);

        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02088880001", call.getDataString());
    }

    @Test
    public void aMerchantWithoutPhoneCannotBeCalled() {
        openRow(more(loggedIn("shop2002", "pass2002")), 4);

        dialogSaying("商家电话有误");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheCredentialsAndClosesTheScreen() {
        MoreActivity more = more(loggedIn());
        click(more, R.id.button_more_exit);

        press(dialogSaying("确定退出吗?"), AlertDialog.BUTTON_POSITIVE);
        waitFor("the screen to close", more::isFinishing);
        assertEquals("", PrefsUtils.getPreference(app(), "PER_USER", "KEY_USER_ACCOUNT", ""));
        assertEquals("", PrefsUtils.getPreference(app(), "PER_USER", "KEY_USER_PASSWORD", ""));
    }

    @Test
    public void aFailedLogoutSaysWhyAndKeepsTheCredentials() {
        MoreActivity more = more(loggedIn());
        click(more, R.id.button_more_exit);
        disconnect();

        press(dialogSaying("确定退出吗?"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("错误提示", shadowOf(dialogSaying("网络不通,请设置网络后重试")).getTitle().toString());
        assertFalse(more.isFinishing());
        assertEquals("shop1001", PrefsUtils.getPreference(app(), "PER_USER", "KEY_USER_ACCOUNT", ""));
    }
}
