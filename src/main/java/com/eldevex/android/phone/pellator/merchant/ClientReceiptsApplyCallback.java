/*
 * Reports the result of a receipt application back on ClientReceiptsApplyActivity. The loading
 * dialog shown before the request is dismissed first on both paths, then a toast or error dialog
 * shows the outcome.
 */
package com.eldevex.android.phone.pellator.merchant;

import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class ClientReceiptsApplyCallback implements RequestCallback {

    final ClientReceiptsApplyActivity activity;

    ClientReceiptsApplyCallback(ClientReceiptsApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String responseString) {
        activity.loadingDialog.dismiss();

        // Success is decided only by the IsApplyedOK tag holding exactly "true"; any other value
        // shows the server's ApplyedRspMsg text as the toast instead.
        String isOK = StringUtils.extractTagValue(responseString, "IsApplyedOK");
        if (isOK.equals("true")) {
            ViewHelper.showToast(activity, "单据申请成功");
        } else {
            ViewHelper.showToast(activity, StringUtils.extractTagValue(responseString, "ApplyedRspMsg"));
        }

    }

    @Override
    public final void onError(String errorCode, String errorMsg) {
        activity.loadingDialog.dismiss();
        new ConfirmDialog(activity, "错误提示", errorMsg);

    }
}
