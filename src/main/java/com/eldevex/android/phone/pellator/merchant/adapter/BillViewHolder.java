/*
 * Caches a bill row's two text views so recycled rows skip view lookups.
 */
package com.eldevex.android.phone.pellator.merchant.adapter;

import android.widget.TextView;

final class BillViewHolder {
	//左侧文本
	TextView leftText;
	//右侧文本
	TextView rightText;
	
	//外部类引用
	final BillAdapter adapter;

	BillViewHolder(BillAdapter adapter) {
		this.adapter = adapter;
	}

}
