package com.eldevex.android.phone.pellator.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.util.PrefsUtils;
import com.pellator.MessageService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 4: merchant login. */
public class LoginTest extends AppDriver {

    private static String text(HomePageActivity home, int id) {
        TextView view = (TextView) home.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void loginStoresTheMerchantSavesTheCredentialsAndStartsTheMessageService() {
        IndexTabActivity tabs = loggedIn("shop1001", "pass1001");

        assertEquals("示例咖啡馆", text(home(tabs), R.id.textview_home_merchant_name));
        assertEquals("M1001", app().getSettings().merchantCode);
        assertEquals("shop1001", PrefsUtils.getPreference(app(), "PER_USER", "KEY_USER_ACCOUNT", ""));
        assertEquals("pass1001", PrefsUtils.getPreference(app(), "PER_USER", "KEY_USER_PASSWORD", ""));
        assertEquals("M1001", PrefsUtils.getPreference(app(), "PER_MEMBER_CODE", "KEY_MEMBER_CODE", ""));
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(MessageService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void anEmptyNameOrPasswordIsRefusedBeforeAnyRequest() {
        IndexTabActivity tabs = start();

        submitLogin(tabs, "", "pass1001");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        submitLogin(tabs, "shop1001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(text(home(tabs), R.id.textview_home_merchant_name));
    }

    @Test
    public void aWrongPasswordShowsTheServersReason() {
        IndexTabActivity tabs = start();

        submitLogin(tabs, "shop1001", "wrong");
        dialogSaying("密码错误");
        assertNull(text(home(tabs), R.id.textview_home_merchant_name));
    }

    @Test
    public void savedCredentialsLogInByThemselves() {
        PrefsUtils.putPreference(app(), "PER_USER", "KEY_USER_ACCOUNT", "shop2002");
        PrefsUtils.putPreference(app(), "PER_USER", "KEY_USER_PASSWORD", "pass2002");

        IndexTabActivity tabs = start();
        waitFor("the home page", () -> text(home(tabs), R.id.textview_home_merchant_name) != null);
        assertEquals("示例书店", text(home(tabs), R.id.textview_home_merchant_name));
    }
}
