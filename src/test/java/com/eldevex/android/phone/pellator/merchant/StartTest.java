package com.eldevex.android.phone.pellator.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;

/** Jobs 1 and 2: init at start, and the upgrade it may offer. */
public class StartTest extends AppDriver {

    @Test
    public void initStoresTheSessionAndOpensTheMainTabs() {
        WelcomeActivity welcome = launch();
        waitFor("the welcome screen to close", welcome::isFinishing);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(IndexTabActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(app().getSessionId().isEmpty());
        assertFalse(app().getC2sKey().isEmpty());
        assertFalse(app().getS2cKey().isEmpty());
    }

    @Test
    public void withoutNetworkTheExitDialogClosesTheApp() {
        disconnect();

        WelcomeActivity welcome = launch();
        AlertDialog dialog = dialogSaying("网络不通,请设置网络后重试");
        assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void upgradeDownloadsThePackageAndRefusesAForeignOne() {
        AlertDialog offer = launchOlderVersion();
        assertEquals("升级", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        press(offer, AlertDialog.BUTTON_POSITIVE);
        dialogSaying("安装包校验失败");
    }

    @Test
    public void anOptionalUpgradeCanBePutOff() {
        AlertDialog offer = launchOlderVersion();
        assertEquals("取消", offer.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        press(offer, AlertDialog.BUTTON_NEUTRAL);
        follow(IndexTabActivity.class);
    }
}
