/*
 * Shown when the upgrade URL is empty; confirming it finishes the WelcomeActivity held by the
 * owning UpgradeDialog, so the app does not continue past a failed upgrade.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Context;

import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class UpgradeErrorDialog extends ConfirmDialog {

    final UpgradeDialog upgradeDialog;

    UpgradeErrorDialog(UpgradeDialog upgradeDialog, Context context, String title, String message, String[] buttonTitles) {
        super(context, title, message, buttonTitles);
        this.upgradeDialog = upgradeDialog;
    }

    @Override
    public final void onPositiveClick() {
        upgradeDialog.activity.finish();
        System.gc();
    }

}
