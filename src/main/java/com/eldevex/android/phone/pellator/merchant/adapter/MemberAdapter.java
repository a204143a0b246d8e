package com.eldevex.android.phone.pellator.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.R;
import com.eldevex.android.phone.pellator.merchant.model.MemberInfo;
import com.eldevex.android.phone.pellator.merchant.parcelable.MemberParcelable;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;

import java.util.ArrayList;

/**
 * 会员列表项数据适配器
 *
 */
public final class MemberAdapter extends BaseAdapter {
	private Context context;
	private ArrayList members;
	
	/**
	 * members holds MemberParcelable entries; a null or empty list shows no rows.
	 */
	public MemberAdapter(Context context, ArrayList members) {
		this.context = context;
		this.members = members;
	}

	@Override
	public int getCount() {
		return members != null && members.size() > 0 ? members.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return members != null && members.size() > 0 ? (MemberParcelable)members.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberViewHolder holder = null;
		
		//填充并设置视图标签
		if (convertView == null) {
			holder = new MemberViewHolder(this);
			convertView = ViewHelper.inflateView(context, R.layout.item_list_member);
			holder.nameText = (TextView)convertView.findViewById(R.id.textview_member_name);
			holder.idText = (TextView)convertView.findViewById(R.id.textview_member_id);
			holder.contentText = (TextView)convertView.findViewById(R.id.textview_member_content);
			holder.iconView = (ImageView)convertView.findViewById(R.id.imageview_member_icon);
			convertView.setTag(holder);
		} else {
			// All fields and the icon are reset below, because a recycled row keeps the previous
			// member's state.
			holder = (MemberViewHolder)convertView.getTag();
		}
		
		//获取当前项数据
		MemberInfo member = ((MemberParcelable)members.get(position)).getMember();
		//设置ID
		holder.idText.setText(member.getLoginId());
		//设置会员卡名称
		holder.nameText.setText(member.getOtherName());
		
		//设置会员卡内容
		String discount = member.getCurrentRebate();
		// perpetual must not be null. "true" in any letter case means the card never expires;
		// otherwise the valid period is shown as the term.
		String time = member.getPerpetual();
		if (!StringUtils.isEmpty(discount))
			discount += "折优惠\t\t|\t\t有效期：";
		
		if (time.equalsIgnoreCase("true"))
			time = "永久使用";
		else
			time = member.getValidPeriodTime();
		
		// Example: rebate "8" with perpetual "true" gives "8折优惠\t\t|\t\t有效期：永久使用".
		holder.contentText.setText(discount + time);
		
		//设置头像图标
		int res = ViewHelper.getCardIconRes(member.getCardType());
		// 0 means this card type has no icon. Both branches set visibility so a recycled row does not
		// keep the old icon. INVISIBLE keeps the icon's space.
		if (res != 0) {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setBackgroundResource(res);
		} else {
			holder.iconView.setBackgroundResource(R.drawable.icon_card_golden_small);
			holder.iconView.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

}
