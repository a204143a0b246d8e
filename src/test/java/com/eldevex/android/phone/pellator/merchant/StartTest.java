package com.eldevex.android.phone.pellator.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Jobs 1 and 2: init at start, and the upgrade it may offer. */
public class StartTest extends AppDriver {

    @Test
    public void initStoresTheSessionAndOpensTheMainTabs() {
        WelcomeActivity welcome = launch();
        waitFor("the welcome screen to close", welcome::isFinishing);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(IndexTabActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(app().getSessionId().isEmpty());
        assertFalse(app().getCityId().isEmpty());
        assertFalse(app().getToken().isEmpty());
    }

    @Test
    public void withoutNetworkTheExitDialogClosesTheApp() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        WelcomeActivity welcome = launch();
        AlertDialog dialog = dialogSaying("网络不通,请设置网络后重试");
        assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(welcome.isFinishing());
    }

    private AlertDialog upgradeOffer() {
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9";
        launch();
        waitFor("the upgrade dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本升级", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("版本号：1.0"));
        return dialog;
    }

    @Test
    public void upgradeDownloadsThePackageAndRefusesAForeignOne() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AlertDialog offer = upgradeOffer();
        assertEquals("升级", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        press(offer, AlertDialog.BUTTON_POSITIVE);
        dialogSaying("安装包校验失败");
    }

    @Test
    public void anOptionalUpgradeCanBePutOff() {
        AlertDialog offer = upgradeOffer();
        assertEquals("取消", offer.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        press(offer, AlertDialog.BUTTON_NEUTRAL);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(IndexTabActivity.class.getName(), next.getComponent().getClassName());
    }
}
