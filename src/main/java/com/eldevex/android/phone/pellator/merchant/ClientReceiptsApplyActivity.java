/*
 * Lets the merchant request trade vouchers. One input row is built for each denomination received
 * in the intent. On submit, the filled-in counts and their denominations are joined into two
 * comma-separated lists and sent with the merchant's details in an XML request. initData must run
 * before the rows are built, since it finds the container and replaces the denomination list. The
 * reply goes to a separate callback object, after the loading dialog is shown.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;
import com.eldevex.android.phone.pellator.merchant.base.RequestHelper;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.SystemUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.model.MerchantInfo;

import java.util.ArrayList;

public class ClientReceiptsApplyActivity extends BaseActivity implements View.OnClickListener {
    private Button submitButton;
    private LinearLayout itemContainer;
    private MerchantInfo merchantInfo;
    private ArrayList denominations = new ArrayList();
    /**
     * countInputs holds the count fields in the same order as denominations, so index i in one
     * matches index i in the other, and submit relies on this pairing.
     */
    private ArrayList countInputs = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.ui_receipts_apply);
        initData();

        // Here denominations is the list initData read from the intent, not the empty one from the
        // field initialiser.
        if(denominations.size() > 0){
            for(int i=0; i<denominations.size(); i++) {
                View item = ViewHelper.inflateView(this, R.layout.item_receipts_apply);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView price = (TextView)item.findViewById(R.id.textview_price);
                EditText num = (EditText)item.findViewById(R.id.edittext_number);
                countInputs.add(num);
                price.setText((String)denominations.get(i));
                itemContainer.addView(item, lp);
            }
        }
    }

    @Override
    public final void initData(){
        setTitle("交易单据申请");
        leftButton.setBackgroundResource(R.drawable.button_back);
        cityLayout.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);

        leftButton.setOnClickListener(this);
        submitButton = (Button)findViewById(R.id.button_receipts_apply_submit);
        itemContainer = (LinearLayout)findViewById(R.id.linerlayout_receipys_apply_view);
        submitButton.setOnClickListener(this);
        merchantInfo = getApp().getSettings();
        denominations = getIntent().getStringArrayListExtra("DENOMINATION_PARCELABLE");
    }

    @Override
    public void onClick(View v) {
        if(v == leftButton){
            finish();
            System.gc();
        }
        else if(v == submitButton){
            SystemUtils.hideKeyboard(this);

            StringBuffer items = new StringBuffer();
            StringBuffer denominationItems = new StringBuffer();
            Boolean isNumerical = false;

            for(int i=0; i<countInputs.size(); i++){
                EditText count = (EditText)countInputs.get(i);
                String number = count.getText().toString().trim();

                if(!StringUtils.isEmpty(number)) {
                    isNumerical = true;
                    // Only rows with a non-empty count are sent. With counts 5 and 3 in the first
                    // and third of three rows, Count becomes "5,3" and Denomination holds the
                    // first and third denominations. A comma is put before a value only once the
                    // list already has one.
                    items.append(StringUtils.isEmpty(items.toString())? "": ",").append(number);
                    denominationItems.append(StringUtils.isEmpty(denominationItems.toString())? "": ",").append((String)denominations.get(i));
                }
            }
            // If every input was blank, nothing is sent and a toast asks for a count.
            if(!isNumerical){
                ViewHelper.showToast(this, "请输入单据数量");
                return ;
            }
            // The XML block carries a timestamp, the merchant fields from the app settings loaded
            // in initData, and the two joined lists.
            final String parametes = "<Parameters>" +
                    "<Timestamp>" + ViewHelper.getTimestamp() + "</Timestamp>" +
                    "<MerchantCode>" + merchantInfo.merchantCode + "</MerchantCode>" +
                    "<MerchantName>" + merchantInfo.merchantName + "</MerchantName>" +
                    "<Phone>" + merchantInfo.phone + "</Phone>" +
                    "<Address>" + merchantInfo.areaAddress + "</Address>" +
                    "<Count>" + items.toString() + "</Count>" +
                    "<Denomination>" +  denominationItems.toString() +"</Denomination>"+
                    "</Parameters>";
            // The dialog is shown before the request is sent, and the callback receives this
            // activity so it can handle the reply.
            loadingDialog.show();
            RequestHelper.request(ClientReceiptsApplyActivity.this, "BL_ApplyTradeVoucher", parametes,
                    new ClientReceiptsApplyCallback(ClientReceiptsApplyActivity.this));
        }
    }
}
