/*
 * Upgrade prompt for the welcome screen. The first button downloads the package from upgradeUrl
 * through Updater, or opens an error dialog when the URL is empty. The second button closes the
 * welcome screen, first opening IndexTabActivity when startHome is "1", so an optional upgrade can
 * be skipped and the app continues.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Context;
import android.content.Intent;

import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.Updater;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class UpgradeDialog extends ConfirmDialog {

    final WelcomeActivity activity;
    private final String upgradeUrl;
    private final String startHome;

    UpgradeDialog(WelcomeActivity activity, Context context, String title, String message, String[] buttonTitles, String url, String startHome) {
        super(context, title, message, buttonTitles);
        this.activity = activity;
        upgradeUrl = url;
        this.startHome = startHome;
    }

    @Override
    public final void onPositiveClick() {
        if (StringUtils.isEmpty(upgradeUrl)) {
            new UpgradeErrorDialog(this, activity, "错误提示", "版本升级地址有误", new String[] { "确定" });
        } else {
            Updater updater = new Updater(activity, upgradeUrl);
            updater.startDownload("版本升级");
        }
    }

    @Override
    public final void onNeutralClick() {
        // startHome is compared ignoring case; "1" opens the main tabs first, and any other value
        // only finishes the welcome screen.
        if (startHome.equalsIgnoreCase("1")) {
            Intent homeIntent = new Intent(activity, IndexTabActivity.class);
            activity.startActivity(homeIntent);
        }
        activity.finish();
        System.gc();
    }

}
