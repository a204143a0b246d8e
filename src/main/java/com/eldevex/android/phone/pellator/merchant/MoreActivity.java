/*
 * Shows the "More" tab: a five-entry menu list and an exit button. onCreate runs initViews, which
 * finds the views and attaches listeners, and then initData, which builds the labels into a
 * MoreAdapter set on that list, so the order matters. Tapping an entry checks for a new version
 * through the server, opens the feedback form, the help page or the about screen, or dials the
 * service phone; exit asks for confirmation first.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.eldevex.android.phone.pellator.merchant.adapter.MoreAdapter;
import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;
import com.eldevex.android.phone.pellator.merchant.base.RequestHelper;
import com.eldevex.android.phone.pellator.merchant.model.AppNewVersionInfo;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.SystemUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

public class MoreActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private MoreAdapter adapter;
	private ListView listView;
	private Button exitButton;
	/**
	 * Default labels; initData replaces them once the configured service phone can be added to the
	 * last entry.
	 */
	private String[] menuItems = { "检测新版本", "意见反馈", "帮助", "关于我们", "客服电话" };

	/**
	 * Static so VersionCheckCallback can call it with the activity passed in; the message lists
	 * version, release time and change notes, and the download URL goes to MoreUpgradeDialog for
	 * the upgrade button.
	 */
	static void showUpgradeDialog(MoreActivity activity, AppNewVersionInfo versionInfo) {
		String[] buttonTitles = { "升级", "取消" };
		String message = activity.getResources().getString(R.string.app_name) + " 发布新版本啦\n版本号：" + versionInfo.appVer + "\n发布时间："
				+ versionInfo.releaseTime + "\n更新说明：" + versionInfo.verChangeInfo;
		new MoreUpgradeDialog(activity, activity, "版本升级", message, buttonTitles, versionInfo.downloadUrl);
	}

	@Override
	public final void initViews() {
		listView = (ListView) findViewById(R.id.listview_more_list);
		exitButton = (Button) findViewById(R.id.button_more_exit);
		listView.setOnItemClickListener(this);
		exitButton.setOnClickListener(this);
	}

	@Override
	public final void initData() {
		// The last label appends the settings phone after a tab, so the row shows the number that
		// position 4 will dial.
		menuItems = new String[] { "检测新版本", "意见反馈", "帮助", "关于我们", "客服电话\t" + getApp().getSettings().phone };
		adapter = new MoreAdapter(this, menuItems);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		// Back is routed to SystemUtils.exitOnDoubleBack rather than the default finish of this
		// screen.
		SystemUtils.exitOnDoubleBack(this);
	}

	@Override
	public void onClick(View v) {
		if (v == exitButton) {
			// Exit only opens MoreLogoutDialog; the logout itself happens from that dialog's
			// buttons.
			new MoreLogoutDialog(this, this, "确定退出吗?", new String[] { "确定", "取消" });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_more);
		// initViews must come first, because initData sets the adapter on the list view found
		// there.
		initViews();
		initData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions follow the order of menuItems: 0 version check, 1 feedback, 2 help, 3 about
		// us, 4 service phone.
		switch (position) {
		case 0:
			loadingDialog.show();
			// The request carries only a timestamp; the loading dialog shown here is left for
			// VersionCheckCallback to close.
			RequestHelper.request(this, "CTR_CheckAppVesion", "<Parameters><Timestamp>" + ViewHelper.getTimestamp() + "</Timestamp></Parameters>", new VersionCheckCallback(this));
			break;
		case 1:
			startActivity(new Intent(this, MoreFeedBackActivity.class));
			break;
		case 2:
			Intent intent = new Intent(this, MoreAboutDealActivity.class);
			intent.putExtra("URL", "http://www.merchant-help.example/docs/help/help_mobile_an.html");
			intent.putExtra("TITLE", "帮助");
			startActivity(intent);
			break;
		case 3:
			startActivity(new Intent(this, MoreAboutUsActivity.class));
			break;
		case 4:
			String phone = getApp().getSettings().phone;
			if (!StringUtils.isEmpty(phone)) {
				// ACTION_CALL places the call directly instead of opening the dialer, which needs
				// call permission; an empty number shows a dialog instead.
				Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
				startActivity(phoneIntent);
			} else {
				new ConfirmDialog(this, "温馨提示", "商家电话有误");
			}
			break;
		}
	}

}
