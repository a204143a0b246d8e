/*
 * Shows the app version and two rows that open MoreAboutDealActivity with a fixed URL and title
 * under the extra keys that activity reads; the back button closes the screen.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;
import com.eldevex.android.phone.pellator.merchant.util.SystemUtils;

public class MoreAboutUsActivity extends BaseActivity implements View.OnClickListener {

	private TextView versionText;
	private RelativeLayout companyLayout;
	private RelativeLayout dealLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayoutRes(R.layout.ui_about_us);
		initData();
	}

	@Override
	public final void initData() {
		leftButton.setBackgroundResource(R.drawable.button_back);
		cityLayout.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);

		setTitle("关于示例");

		versionText = (TextView) findViewById(R.id.textview_about_version);
		companyLayout = (RelativeLayout) findViewById(R.id.relativelayout_about_company);
		dealLayout = (RelativeLayout) findViewById(R.id.relativelayout_about_deal);
		companyLayout.setOnClickListener(this);
		dealLayout.setOnClickListener(this);
		leftButton.setOnClickListener(this);

		// The version name comes from SystemUtils.getAppVersionName and is shown after a tab
		// character.
		versionText.setText("示例\t" + SystemUtils.getAppVersionName(this));
	}

	@Override
	public void onClick(View v) {
		// finish is followed by a garbage-collection hint, as in the other detail screens.
		if (v == leftButton) {
			finish();
			System.gc();
		} else if (v == companyLayout) {
			// Both rows start the same web activity and differ only in their URL and TITLE extras.
			Intent intent = new Intent(this, MoreAboutDealActivity.class);
			intent.putExtra("URL",
					"http://www.merchant-app.example/docs/about_Mobile_an.html");
			intent.putExtra("TITLE", "公司简介");
			startActivity(intent);
		} else if (v == dealLayout) {
			Intent intent = new Intent(this, MoreAboutDealActivity.class);
			intent.putExtra("URL",
					"http://www.merchant-app.example/docs/Agreements/userAgreement_an.html");
			intent.putExtra("TITLE", "用户协议");
			startActivity(intent);
		}
	}
}
