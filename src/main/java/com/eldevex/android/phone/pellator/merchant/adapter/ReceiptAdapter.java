/*
 * Lists receipt stock entries, each row showing denomination, total count and remaining count in
 * three text views. Entries are ReceiptParcelalbe wrappers that getView unwraps to ReceiptInfo. A
 * ReceiptViewHolder kept in the row tag lets recycled rows skip view lookups. The remaining count
 * also sets the colour of its own text.
 */
package com.eldevex.android.phone.pellator.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.R;
import com.eldevex.android.phone.pellator.merchant.model.ReceiptInfo;
import com.eldevex.android.phone.pellator.merchant.parcelable.ReceiptParcelalbe;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;

import java.util.ArrayList;

/**
 * 交易单据存量列表数据适配器
 *
 */
public final class ReceiptAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Each entry must be a ReceiptParcelalbe, because getItem and getView cast to it.
	 */
	private ArrayList receipts;

	public ReceiptAdapter(Context context, ArrayList receipts) {
		this.context = context;
		this.receipts = receipts;
	}

	@Override
	public int getCount() {
		return receipts != null && receipts.size() > 0 ? receipts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return receipts != null && receipts.size() > 0 ? (ReceiptParcelalbe)receipts.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiptViewHolder holder = null;
		
		//如果convertView为null，则填充之并设置holder
		if (convertView == null) {
			holder = new ReceiptViewHolder(this);
			convertView = ViewHelper.inflateView(context, R.layout.item_list_receipts);
			holder.leftText = (TextView)convertView.findViewById(R.id.textview_receipts_item_left);
			holder.middleText = (TextView)convertView.findViewById(R.id.textview_receipts_item_middle);
			holder.rightText = (TextView)convertView.findViewById(R.id.textview_receipts_item_right);
			convertView.setTag(holder);
		} else {
			holder = (ReceiptViewHolder)convertView.getTag();
		}
		
		ReceiptInfo receipt = ((ReceiptParcelalbe)receipts.get(position)).getReceipt();
		//设置面额文本
		holder.leftText.setText(receipt.getDenomination());
		//设置单据总数文本
		holder.middleText.setText(receipt.getTradeCodeCount());
		//设置剩余数量文本
		String type = receipt.getTradeCodeLeftCount();
		holder.rightText.setText(type);
		//数值不大于20时显示红色，否则显示黑色
		if (StringUtils.isEmpty(type) || (!StringUtils.isEmpty(type) && Integer.valueOf(type) > 20)) {
			holder.rightText.setTextColor(context.getResources().getColor(R.color.black));
		} else {
			// Setting a colour in both branches keeps a recycled row from carrying over the
			// previous row's colour.
			holder.rightText.setTextColor(context.getResources().getColor(R.color.red));
		}
		
		return convertView;
	}

}
