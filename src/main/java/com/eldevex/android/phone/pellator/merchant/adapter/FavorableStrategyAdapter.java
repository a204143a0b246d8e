/*
 * Binds a list of MerchantFavorableStrategyParcelable entries to rows of a list view. getView
 * creates or reuses a row and takes the FavorableStrategyViewHolder stored as its tag. It then
 * unwraps the entry to its FavorableStrategy and writes the two strings into the held text views.
 * getCount and getItem treat a null or empty list as holding nothing.
 */
package com.eldevex.android.phone.pellator.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.R;
import com.eldevex.android.phone.pellator.merchant.model.FavorableStrategy;
import com.eldevex.android.phone.pellator.merchant.parcelable.MerchantFavorableStrategyParcelable;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;

import java.util.ArrayList;

/**
 * Lists favorable strategies. Each row shows a level on the left and its rebate on the right.
 */
public final class FavorableStrategyAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is the caller's list itself. Each entry must be a MerchantFavorableStrategyParcelable,
	 * or the casts in getItem and getView fail.
	 */
	private ArrayList strategies;

	public FavorableStrategyAdapter(Context context, ArrayList strategies) {
		this.context = context;
		this.strategies = strategies;
	}
	
	@Override
	public int getCount() {
		return strategies != null && strategies.size() > 0 ? strategies.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return strategies != null && strategies.size() > 0 ? 
				(MerchantFavorableStrategyParcelable)strategies.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavorableStrategyViewHolder holder = null;
		
		//如果convertView为null，则填充视图并设置holder
		if (convertView == null) {
			holder = new FavorableStrategyViewHolder(this);
			convertView = ViewHelper.inflateView(context, R.layout.item_list_favorable_strategy);
			holder.leftText = (TextView)convertView.findViewById(R.id.textview_favorable_strategy_item_left);
			holder.rightText = (TextView)convertView.findViewById(R.id.textview_favorable_strategy_item_right);
			// Storing the holder as the tag lets the else branch recover it for a recycled row
			// instead of calling findViewById again.
			convertView.setTag(holder);
		} else {
			holder = (FavorableStrategyViewHolder)convertView.getTag();
		}
		
		// Both texts are overwritten each time, so a reused row never keeps an earlier strategy's
		// values.
		FavorableStrategy strategy = ((MerchantFavorableStrategyParcelable)strategies.get(position)).getStrategy();
		//设置等级文本
		holder.leftText.setText(strategy.getLevel());
		//设置折扣文本
		holder.rightText.setText(strategy.getRebate());
		
		
		return convertView;
	}

}
