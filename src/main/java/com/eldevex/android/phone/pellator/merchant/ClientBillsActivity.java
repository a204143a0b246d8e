/*
 * Shows one bill, passed in the launching intent, as a list of text rows, with a back button that
 * closes the screen. onCreate sets the layout before initData because initData looks up views and
 * sets up the title-bar buttons inherited from the base activity.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.eldevex.android.phone.pellator.merchant.adapter.BillAdapter;
import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;
import com.eldevex.android.phone.pellator.merchant.model.BillInfo;

import java.util.ArrayList;

public class ClientBillsActivity extends BaseActivity implements View.OnClickListener {
	private ListView billList;
	private BillAdapter billAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayoutRes(R.layout.ui_bill);
		initData();
	}

	@Override
	public final void initData(){
		setTitle("账单情况");

		leftButton.setBackgroundResource(R.drawable.button_back);
		cityLayout.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		leftButton.setOnClickListener(this);

		billList = (ListView) findViewById(R.id.listview_bill_list);

		BillInfo bill = (BillInfo) getIntent().getSerializableExtra("BILL_INFO");
		ArrayList<String> bills = new ArrayList<String>();

		// Rows go in a fixed order that the adapter reads by position: settlement state, count,
		// amount, rebate, receivable, real earning and payment time. Any value other than the
		// exact string "true" reads as unsettled.
		bills.add(bill.getIsPayed().equals("true")? "已结算": "未结算");
		bills.add(bill.getConsumeCount() + "次");
		bills.add(bill.getConsumeMoney() + "元");
		bills.add(bill.getCurMonthRebate() + "折");
		bills.add(bill.getReceivableMoney() + "元");
		bills.add(bill.getRealEarningMoney() + "元");
		bills.add(bill.getPaymentTime());

		billAdapter = new BillAdapter(this, bills);
		billList.setAdapter(billAdapter);
		billAdapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		if(v == leftButton){
			finish();
			System.gc();
		}
	}
}
