/*
 * Startup screen: onCreate shows the welcome layout and at once sends CTR_Init through
 * RequestHelper.requestWithKey with the AppConfig client secret, and WelcomeLoginCallback handles
 * the reply. showUpgradeDialog builds the upgrade prompt from the init result's LoginInfo.
 * Pressing back closes the screen and also detaches JNIMessage's info view and stops
 * MessageService.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pellator.JNIMessage;
import com.pellator.MessageService;
import com.eldevex.android.phone.pellator.merchant.base.RequestHelper;
import com.eldevex.android.phone.pellator.merchant.config.AppConfig;
import com.eldevex.android.phone.pellator.merchant.model.LoginInfo;

public class WelcomeActivity extends Activity {

    final void requestInit() {
        RequestHelper.requestWithKey(this, "CTR_Init", "", AppConfig.getInstance().clientSecret, new WelcomeLoginCallback(this));
    }

    /**
     * Static so the init callback can call it with the activity passed in; startHome goes on to
     * UpgradeDialog unchanged, which reads it again when the second button is pressed.
     */
    static void showUpgradeDialog(WelcomeActivity activity, String startHome, LoginInfo initInfo) {
        // "1" marks an optional upgrade: the second button cancels instead of exiting
        String[] buttonTitles = { "升级", startHome.equalsIgnoreCase("1") ? "取消" : "退出" };
        String message = activity.getResources().getString(R.string.app_name) + " 发布新版本啦\n版本号：" + initInfo.appVer + "\n发布时间："
                + initInfo.releaseTime + "\n更新说明：" + initInfo.verChangeInfo;
        new UpgradeDialog(activity, activity, "版本升级", message, buttonTitles, initInfo.downloadUrl, startHome);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
        // Leaving from the welcome screen also clears JNIMessage's info view and stops
        // MessageService, the service LoginResultHandler starts after a login.
        JNIMessage.getInstance().setInfoView(null);
        stopService(new Intent(this, MessageService.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_welcome);
        requestInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
