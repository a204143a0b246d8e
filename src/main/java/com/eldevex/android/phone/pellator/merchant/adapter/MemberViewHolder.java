/*
 * Caches the name, id, content and icon views of a member row so recycled rows are refilled
 * without new view lookups.
 */
package com.eldevex.android.phone.pellator.merchant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 会员列表的视图持有者
 *
 */
final class MemberViewHolder {
	//姓名文本框
	TextView nameText;
	//会员编号文本框
	TextView idText;
	//会员卡内容文本框
	TextView contentText;
	//图标控件
	ImageView iconView;
	
	
	//外部类引用
	final MemberAdapter adapter;

	MemberViewHolder(MemberAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
