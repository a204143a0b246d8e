/*
 * Lists the members passed in the launching intent through a member adapter, and closes the screen
 * on the back button. The layout is set before initData so that the list view and the inherited
 * title-bar views can be found.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.eldevex.android.phone.pellator.merchant.adapter.MemberAdapter;
import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;

import java.util.ArrayList;

public class ClientMembersActivity extends BaseActivity implements View.OnClickListener {
	private ListView memberList;
	private ArrayList members;
	private MemberAdapter memberAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayoutRes(R.layout.ui_member);
		initData();
	}

	@Override
	public final void initData(){
		setTitle("会员列表");

		leftButton.setBackgroundResource(R.drawable.button_back);
		cityLayout.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		memberList = (ListView) findViewById(R.id.listview_member_list);

		leftButton.setOnClickListener(this);

        // The list is read under the MEMBER_INFO key, so the starting screen must put a parcelable
        // list there.
        members = getIntent().getParcelableArrayListExtra("MEMBER_INFO");

        memberAdapter = new MemberAdapter(this, members);
		memberList.setAdapter(memberAdapter);
		memberAdapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		if(v == leftButton){
			finish();
			System.gc();
		}
	}
}
