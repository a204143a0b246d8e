/*
 * Shows expense records in a list, each row giving a record's name, login id, trade amount and
 * trade time. Entries of the list are ExpenseRecordParcelable wrappers. getView unwraps each one
 * to its ExpenseRecord and fills the four text views held in an ExpenseRecordViewHolder, which is
 * attached to the row as its tag.
 */
package com.eldevex.android.phone.pellator.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.R;
import com.eldevex.android.phone.pellator.merchant.model.ExpenseRecord;
import com.eldevex.android.phone.pellator.merchant.parcelable.ExpenseRecordParcelable;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;

import java.util.ArrayList;

/**
 * 消费记录列表数据适配器
 *
 */
public final class ExpenseRecordAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Holds ExpenseRecordParcelable entries, and getItem and getView cast each entry to that type.
	 */
	private ArrayList records;

	public ExpenseRecordAdapter(Context context, ArrayList records) {
		this.context = context;
		this.records = records;
	}
	
	/**
	 * 设置数据集合
	 */
	public void setRecords(ArrayList records) {
		// Only the reference is swapped and the list is not told, so callers must call
		// notifyDataSetChanged for the rows to redraw.
		this.records = records;
	}

	@Override
	public int getCount() {
		// A null or empty records list counts as zero rows.
		return records != null && records.size() > 0 ? records.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return records != null && records.size() > 0 ? (ExpenseRecordParcelable)records.get(position) : 
			null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExpenseRecordViewHolder holder = null;
		
		//如果convertView为null，则填充之并设置holder
		if (convertView == null) {
			holder = new ExpenseRecordViewHolder(this);
			convertView = ViewHelper.inflateView(context, R.layout.item_list_expense_record);
			holder.idText = (TextView)convertView.findViewById(R.id.textview_expense_record_id);
			holder.nameText = (TextView)convertView.findViewById(R.id.textview_expense_record_name);
			holder.moneyText = (TextView)convertView.findViewById(R.id.textview_expense_record_money);
			holder.dateText = (TextView)convertView.findViewById(R.id.textview_expense_record_date);
			convertView.setTag(holder);
		} else {
			holder = (ExpenseRecordViewHolder)convertView.getTag();
		}
		
		//获取当前项的数据
		ExpenseRecord record = ((ExpenseRecordParcelable)records.get(position)).getRecord();
		//设置名称
		holder.nameText.setText(record.getOtherName());
		//设置编号
		holder.idText.setText(record.getLoginId());
		//设置消费金额
		holder.moneyText.setText(record.getTradeMoney());
		//设置日期
		holder.dateText.setText(record.getTradeTime());
		
		return convertView;
	}

}
