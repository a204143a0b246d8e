/*
 * Keeps the denomination, total and remaining-count text views of one receipt row for reuse.
 */
package com.eldevex.android.phone.pellator.merchant.adapter;

import android.widget.TextView;

/**
 * 收款账目列表的视图持有者
 *
 */
final class ReceiptViewHolder {
	//左方文本
	TextView leftText;
	//中间文本
	TextView middleText;
	//最右边文本
	TextView rightText;
	
	//引用外部类
	final ReceiptAdapter adapter;

	ReceiptViewHolder(ReceiptAdapter adapter) {
		this.adapter = adapter;
	}
}
