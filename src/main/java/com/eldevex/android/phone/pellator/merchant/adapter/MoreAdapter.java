/*
 * Shows a fixed array of strings as a list, one string per row in a single text view. getView
 * reuses rows through the MoreViewHolder stored in each row's tag. The position maps straight to
 * the array index.
 */
package com.eldevex.android.phone.pellator.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.R;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;

/**
 * 更多数据列表适配器
 *
 */
public final class MoreAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is the caller's array itself, not a copy, and getItem and getView read it by index.
	 */
	private String[] items;

	public MoreAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null && items.length > 0 ? items.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null && items.length > 0 ? items[position] : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoreViewHolder holder = null;
		
		//如果convertView为null，则填充之并设置holder
		if (convertView == null) {
			holder = new MoreViewHolder(this);
			convertView = ViewHelper.inflateView(context, R.layout.item_list_more);
			holder.nameText = (TextView)convertView.findViewById(R.id.textview_item_more_name);
			convertView.setTag(holder);
		} else {
			holder = (MoreViewHolder)convertView.getTag();
		}
		
		//为文本控件赋值
		holder.nameText.setText(items[position]);
		
		return convertView;
	}
}
