/*
 * Feeds a list view from a list of strings: the first entry is a heading, and each later entry is
 * a value paired with a fixed label. getView reuses rows through the BillViewHolder kept as each
 * row's tag, so the layout is inflated only for new rows.
 */
package com.eldevex.android.phone.pellator.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.R;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;

import java.util.ArrayList;

public final class BillAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is the caller's list itself, not a copy. Entry 0 is the heading, and entry n lines up
	 * with labels[n - 1].
	 */
	private ArrayList items;
	//标签数据
	private String[] labels = {"消费总次数", "消费总金额", "折扣", "应付", "实收", "支付时间"};

	public BillAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null && items.size() > 0 ? (String)items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillViewHolder holder = null;
		
		if (convertView == null) {
			holder = new BillViewHolder(this);
			convertView = ViewHelper.inflateView(context, R.layout.item_list_bill);
			holder.leftText = (TextView)convertView.findViewById(R.id.textview_bill_item_left);
			holder.rightText = (TextView)convertView.findViewById(R.id.textview_bill_item_right);
			// The tag set here is what the else branch casts back, so every row view must carry a
			// BillViewHolder.
			convertView.setTag(holder);
		} else {
			holder = (BillViewHolder)convertView.getTag();
		}
		
		//第一项只显示标题，其余项显示标签和值
		if (position == 0) {
			holder.leftText.setText((CharSequence)items.get(position));
			holder.rightText.setText("");
		} else {
			// Position 3, for example, shows labels[2], the discount label, beside items.get(3).
			holder.leftText.setText(labels[position - 1]);
			holder.rightText.setText((CharSequence)items.get(position));
		}
		
		return convertView;
	}

}
