/*
 * Confirmation dialog owned by a WelcomeLoginCallback; its positive button finishes that
 * callback's WelcomeActivity, which ends the startup screen.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Context;

import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class WelcomeExitDialog extends ConfirmDialog {

    final WelcomeLoginCallback owner;

    WelcomeExitDialog(WelcomeLoginCallback owner, Context context, String title, String message, String[] buttonTitles) {
        super(context, title, message, buttonTitles);
        this.owner = owner;
    }

    @Override
    public final void onPositiveClick() {
        owner.activity.finish();
    }

}
