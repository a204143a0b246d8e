/*
 * Shows the trade vouchers passed under the RECEIPTS intent key through a receipt adapter. It
 * hides the city selector and the right button, and uses the left button to finish the screen.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.eldevex.android.phone.pellator.merchant.adapter.ReceiptAdapter;
import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;

import java.util.ArrayList;

public class ClientReceiptsActivity extends BaseActivity implements View.OnClickListener {
	private ListView receiptList;
	private ReceiptAdapter receiptAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayoutRes(R.layout.ui_receipts);
		initData();
	}

	@Override
	public final void initData(){
		setTitle("交易单据存量");
		leftButton.setBackgroundResource(R.drawable.button_back);
		cityLayout.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);

		leftButton.setOnClickListener(this);

		receiptList = (ListView) findViewById(R.id.listview_receipts_list);

	    // The adapter gets this list exactly as the launching screen sent it, and no network
	    // request is made here.
	    ArrayList moneyVouchersList = getIntent().getParcelableArrayListExtra("RECEIPTS");

		receiptAdapter = new ReceiptAdapter(this, moneyVouchersList);
		receiptList.setAdapter(receiptAdapter);

		receiptAdapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		if(v == leftButton){
			finish();
			System.gc();
		}
	}
}
