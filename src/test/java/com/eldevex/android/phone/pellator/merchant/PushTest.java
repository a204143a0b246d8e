package com.eldevex.android.phone.pellator.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.util.PrefsUtils;
import com.pellator.JNI;
import com.pellator.MessageService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** Jobs 18 to 20: push messages through the native client and MessageService. */
public class PushTest extends AppDriver {

    /** Creates MessageService as Android does after startService, and waits for its link. */
    private static ServiceController<MessageService> connectedService() {
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create();
        waitFor("the push link", () -> JNI.isConntected() == 1);
        return service;
    }

    private static int count(IndexTabActivity tabs, int id) {
        return Integer.parseInt(((TextView) home(tabs).findViewById(id)).getText().toString());
    }

    private static int dayCount(IndexTabActivity tabs) {
        return count(tabs, R.id.textview_home_day_consumption_number);
    }

    /** Plays a second device that logs in with the same merchant code. */
    private static Socket secondClient(String merchantCode) throws IOException {
        Socket client = new Socket("push.example", 81);
        OutputStream out = client.getOutputStream();
        out.write(("LOGIN " + merchantCode + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        return client;
    }

    @Test
    public void aNewRecordForTheSettingsMerchantReloadsTodaysFiguresUntilTheServiceEnds() {
        IndexTabActivity tabs = loggedIn("shop2002", "pass2002");
        // the settings' merchant code wins over a saved one
        PrefsUtils.putPreference(app(), "PER_MEMBER_CODE", "KEY_MEMBER_CODE", "M1001");
        ServiceController<MessageService> service = connectedService();
        int day = dayCount(tabs), month = count(tabs, R.id.textview_home_month_consumption_number);

        typeOnConsole("M2002 vip101 12.50");
        waitFor("the day's figures to grow", () -> dayCount(tabs) == day + 1);
        assertEquals(month + 1, count(tabs, R.id.textview_home_month_consumption_number));
        service.destroy();
        assertEquals(0, JNI.isConntected());
        assertEquals(0, JNI.isInited());
    }

    @Test
    public void withoutTheMainTabsANewRecordIsNotified() {
        loggedIn("shop2002", "pass2002");
        connectedService();
        tabsController.pause().stop().destroy();

        typeOnConsole("M2002 vip101 8.00");
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("a notification", () -> shadowOf(notifications).size() > 0);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("示例-新的消费记录", shadowOf(notification).getContentTitle().toString());
        assertEquals("会员读者甲消费8.00元", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void signingInElsewhereForcesALogoutBackToTheLoginForm() throws IOException {
        IndexTabActivity tabs = loggedIn("shop2002", "pass2002");
        connectedService();

        try (Socket elsewhere = secondClient("M2002")) {
            AlertDialog warning = dialogSaying("账号在另外一个地方登录，您被迫退出.");
            assertEquals("警告", shadowOf(warning).getTitle().toString());
            press(warning, AlertDialog.BUTTON_POSITIVE);
        }
        Intent stopped = shadowOf(app()).getNextStoppedService();
        assertEquals(MessageService.class.getName(), stopped.getComponent().getClassName());
        assertEquals("", PrefsUtils.getPreference(app(), "PER_USER", "KEY_USER_ACCOUNT", ""));
        assertEquals("", PrefsUtils.getPreference(app(), "PER_USER", "KEY_USER_PASSWORD", ""));
        waitFor("the logout", () -> !app().isLoggedIn());
        assertNotNull(home(tabs).findViewById(R.id.edittext_login_username));
        assertNull(home(tabs).findViewById(R.id.textview_home_merchant_name));
    }

    @Test
    public void withoutSettingsTheServiceConnectsAsTheSavedCode() throws IOException {
        start();
        PrefsUtils.putPreference(app(), "PER_MEMBER_CODE", "KEY_MEMBER_CODE", "M2002");
        connectedService();

        try (Socket elsewhere = secondClient("M2002")) {
            dialogSaying("账号在另外一个地方登录，您被迫退出.");
        }
    }

    @Test
    public void withoutACodeTheServiceStopsItself() {
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create();

        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(0, JNI.isInited());
    }
}
