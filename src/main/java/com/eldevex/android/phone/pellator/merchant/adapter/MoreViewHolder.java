/*
 * Holds the single name text view of a more-list row for reuse.
 */
package com.eldevex.android.phone.pellator.merchant.adapter;

import android.widget.TextView;

/**
 * 更多列表的视图持有者
 *
 */
final class MoreViewHolder {
	//项名称文本框
	TextView nameText;
	
	
	//外部类引用
	final MoreAdapter adapter;

	MoreViewHolder(MoreAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
