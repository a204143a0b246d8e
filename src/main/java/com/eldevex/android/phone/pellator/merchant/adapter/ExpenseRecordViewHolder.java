/*
 * Caches the four text views of an expense row so getView fills them without searching the row
 * layout again.
 */
package com.eldevex.android.phone.pellator.merchant.adapter;

import android.widget.TextView;

/**
 * ExpenseRecordAdapter视图缓存类
 *
 */
final class ExpenseRecordViewHolder {
	//消费记录的编号文本
	TextView idText;
	//消费记录的名称文本
	TextView nameText;
	//消费记录的金额文本
	TextView moneyText;
	//消费日期文本
	TextView dateText;
	
	
	//引用外部类
	final ExpenseRecordAdapter adapter;

	ExpenseRecordViewHolder(ExpenseRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
