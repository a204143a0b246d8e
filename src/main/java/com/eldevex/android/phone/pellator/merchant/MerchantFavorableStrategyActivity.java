/*
 * Shows, in a read-only list, the favourable strategies handed over in the starting intent under
 * FAVORABLE_STRATEGY; the back button closes the screen.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.eldevex.android.phone.pellator.merchant.adapter.FavorableStrategyAdapter;
import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;

import java.util.ArrayList;

public class MerchantFavorableStrategyActivity extends BaseActivity implements View.OnClickListener {

	private ListView strategyList;
	private ArrayList strategies;
	private FavorableStrategyAdapter strategyAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayoutRes(R.layout.ui_favorable_strategy);
		// initData runs after the content layout is set because it looks up the list in it.
		initData();
	}

	@Override
	public final void initData() {
		setTitle("会员优惠");
		leftButton.setBackgroundResource(R.drawable.button_back);
		cityLayout.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		leftButton.setOnClickListener(this);
		strategyList = (ListView) findViewById(R.id.listview_favorable_strategy_list);
		Intent intent = getIntent();
		// The list comes only from the intent; the screen makes no request of its own.
		strategies = intent
				.getParcelableArrayListExtra("FAVORABLE_STRATEGY");
		// The list is made non-focusable and non-clickable, so its rows only display data.
		strategyList.setFocusable(false);
		strategyList.setClickable(false);
		strategyAdapter = new FavorableStrategyAdapter(this, strategies);
		strategyList.setAdapter(strategyAdapter);
		strategyAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v == leftButton) {
			finish();
			System.gc();
		}
	}

}
