/*
 * Shows the merchant home tab. When the application reports a logged-in user, it binds a summary
 * of the merchant's settings and five menu rows; otherwise it shows a login form that may submit
 * stored credentials on its own. The hosting tab activity calls initListener whenever this tab is
 * chosen, and that re-runs initContentView. initContentView picks the layout, then initData binds
 * the views of that layout, calls initView and starts a one-second refresh timer. Menu rows carry
 * ids 0 to 4, which onClick maps to server requests built as XML parameter strings; each request
 * is shown behind loadingDialog and answered by its own callback class.
 */
package com.eldevex.android.phone.pellator.merchant;

import lib.image.loader.ImageLoader;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;
import com.eldevex.android.phone.pellator.merchant.base.RequestHelper;
import com.eldevex.android.phone.pellator.merchant.model.MerchantInfo;
import com.eldevex.android.phone.pellator.merchant.util.PrefsUtils;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.SystemUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;

import java.util.ArrayList;
import java.util.Timer;

public class HomePageActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iconView;
	private TextView merchantNameView;
	/**
	 * Static so code outside this instance can update the counts; each logged-in initData points
	 * them at the views of the newest layout.
	 */
	public static TextView merchantMemberText;
	public static TextView dayConsumptionCountText;
	public static TextView dayAmountText;
	public static TextView monthConsumptionCountText;
	public static TextView monthAmountText;
	LinearLayout contentLayout;

	/**
	 * A new timer is created on every logged-in initData; it fires a RefreshTimerTask after 10 ms
	 * and then every 1000 ms.
	 */
	Timer refreshTimer;

	/**
	 * Order matters: the index of an entry becomes its row id, which onClick switches on as cases
	 * 0 to 4.
	 */
	String[] menuItems = { "会员列表", "示例账单情况", "商家优惠策略查询",
			"交易单据存量", "交易单据申请" };

	private MerchantInfo merchantInfo;

	private ImageLoader imageLoader;

	private EditText accountEdit, passwordEdit;
	private Button loginButton;
	private TextView forgetView;
	String account, password;
	/**
	 * Copied from the application in initContentView and read by initData to decide which set of
	 * views exists.
	 */
	private Boolean loggedIn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// Adds one row per menu entry, each a sixth of the given height
	static void addMenuItems(HomePageActivity activity, int layoutHeight) {
		int itemHeight = layoutHeight / 6;
		for (int i = 0; i < activity.menuItems.length; i++) {
			View view = ViewHelper.inflateView(activity, R.layout.item_list_home);
			view.setId(i);
			activity.contentLayout.addView(view, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
			((TextView) view.findViewById(R.id.textview_item_mine_name))
					.setText(activity.menuItems[i]);
			view.setOnClickListener(activity);
		}
	}

	final void initContentView() {
		// Layout and bound views must agree, so the state is sampled once here and both
		// setContentView and initData use the same value.
		loggedIn = getApp().isLoggedIn();
		if (loggedIn) {
			setContentView(R.layout.ui_home_page);
		} else {
			setContentView(R.layout.ui_login);
		}
		// Must follow setContentView, because initData looks up views in the layout just set.
		initData();
	}

	private void login() {
		// Both fields are trimmed, so input of only spaces counts as empty and shows the matching
		// toast instead of sending a request.
		account = accountEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		if (StringUtils.isEmpty(account)) {
			Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(password)) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
		} else {
			// The dialog is passed along with the handler to ViewHelper.login, and the login
			// result is routed to handler.
			loadingDialog.show();
			ViewHelper.login(this, account, password, handler, loadingDialog);
		}
	}

	/**
	 * Created with the activity itself; login passes it to ViewHelper.login as the target for the
	 * login result.
	 */
	public Handler handler = new LoginResultHandler(this);

	@Override
	public final void initListener() {
		// The hosting tab activity calls this each time the tab is selected, so a change in login
		// state shows the other layout the next time the tab is chosen.
		initContentView();
	}

	@Override
	public final void initData() {
		if (loggedIn) {
			iconView = (ImageView) findViewById(R.id.imageview_home_icon);
			merchantNameView = (TextView) findViewById(R.id.textview_home_merchant_name);
			merchantMemberText = (TextView) findViewById(R.id.textview_home_merchant_member);
			dayConsumptionCountText = (TextView) findViewById(R.id.textview_home_day_consumption_number);
			dayAmountText = (TextView) findViewById(R.id.textview_home_day_aggregate_amount);
			monthConsumptionCountText = (TextView) findViewById(R.id.textview_home_month_consumption_number);
			monthAmountText = (TextView) findViewById(R.id.textview_home_month_aggregate_amount);
			contentLayout = (LinearLayout) findViewById(R.id.linearlayout_home_view);
			// initView needs imageLoader and all summary views bound, so it runs only after these
			// lookups.
			imageLoader = ViewHelper.createLoadingSession(this);
			initView();
			LayoutWaitHandler handler = new LayoutWaitHandler(this);
			refreshTimer = new Timer();
			RefreshTimerTask task = new RefreshTimerTask(this, handler);
			refreshTimer.schedule(task, 10, 1000);
		} else {
			accountEdit = (EditText) findViewById(R.id.edittext_login_username);
			passwordEdit = (EditText) findViewById(R.id.edittext_login_password);
			loginButton = (Button) findViewById(R.id.button_login_submit);
			forgetView = (TextView) findViewById(R.id.textview_login_forget);
			loginButton.setOnClickListener(this);
			forgetView.setOnClickListener(this);
			// Stored credentials prefill the form; when nothing is stored, the default leaves the
			// fields blank.
			String savedAccount = (String) PrefsUtils.getPreference(this,
					"PER_USER", "KEY_USER_ACCOUNT", "");
			String savedPassword = (String) PrefsUtils.getPreference(this,
					"PER_USER", "KEY_USER_PASSWORD", "");
			accountEdit.setText(savedAccount);
			passwordEdit.setText(savedPassword);
			// Automatic login happens only when both stored values are present and
			// IndexTabActivity.skipLogin is false.
			if ((!TextUtils.isEmpty(savedAccount))
					&& (!TextUtils.isEmpty(savedPassword)) && !IndexTabActivity.skipLogin) {
				login();
			}
		}
	}

	@Override
	public final void initView() {
		// Missing counts show as 0 and missing amounts as 0.00, so an empty setting never leaves a
		// field blank.
		merchantInfo = getApp().getSettings();
		imageLoader.displayImage(merchantInfo.merchantUrl, iconView);
		merchantNameView.setText(merchantInfo.merchantName);
		merchantMemberText.setText("会员总数：" + merchantInfo.vipCount);
		dayConsumptionCountText
				.setText(StringUtils.isEmpty(merchantInfo.dayRecordCount) ? "0"
						: merchantInfo.dayRecordCount);
		dayAmountText
				.setText(StringUtils.isEmpty(merchantInfo.dayConsumeTotalMoney) ? "0.00"
						: merchantInfo.dayConsumeTotalMoney);
		monthConsumptionCountText
				.setText(StringUtils.isEmpty(merchantInfo.monthRecordCount) ? "0"
						: merchantInfo.monthRecordCount);
		monthAmountText
				.setText(StringUtils.isEmpty(merchantInfo.monthConsumeTotalMoney) ? "0.00"
						: merchantInfo.monthConsumeTotalMoney);
	}

	@Override
	public void onBackPressed() {
		SystemUtils.exitOnDoubleBack(HomePageActivity.this);
	}

	@Override
	public void onClick(View v) {
		// Only views that are LinearLayout instances reach the menu switch; the login button is a
		// Button and falls to the second branch.
		if (v instanceof LinearLayout) {
			String requestParam;
			switch (v.getId()) {
			case 0: // 会员列表
				// The member list is keyed by the logged-in account, while the other requests use
				// the merchant code from the settings read in initView.
				requestParam = "<Parameters>" + "<Timestamp>"
						+ ViewHelper.getTimestamp() + "</Timestamp>" + "<UserID>"
						+ getApp().getAccount() + "</UserID>"
						+ "</Parameters>";
				loadingDialog.show();
				RequestHelper.request(this, "BL_MerchantOfClientVipList",
						requestParam, new MembersCallback(this));
				break;
			case 1: // 账单情况
				requestParam = "<Parameters>" + "<Timestamp>"
						+ ViewHelper.getTimestamp() + "</Timestamp>"
						+ "<MerchantCode>" + merchantInfo.merchantCode
						+ "</MerchantCode>" + "</Parameters>";
				loadingDialog.show();
				RequestHelper.request(this, "BL_ChargingParameter",
						requestParam, new BillsCallback(this));
				break;
			case 2: // 商家优惠策略查询
				loadingDialog.show();
				requestParam = "<Parameters>" + "<Timestamp>"
						+ ViewHelper.getTimestamp() + "</Timestamp>"
						+ "<MerchantCode>" + merchantInfo.merchantCode
						+ "</MerchantCode>" + "</Parameters>";
				RequestHelper.request(this, "BL_MerchantFavorableStrategy",
						requestParam, new FavorableStrategyCallback(this));
				break;
			case 3: // 交易单据存量
				requestParam = "<Parameters>" + "<Timestamp>"
						+ ViewHelper.getTimestamp() + "</Timestamp>"
						+ "<MerchantCode>" + merchantInfo.merchantCode
						+ "</MerchantCode>" + "</Parameters>";
				loadingDialog.show();
				RequestHelper.request(this,
						"BL_GetMerchantChargingParameterStock", requestParam,
						new ReceiptsCallback(this));
				break;
			case 4: // 交易单据申请
				// Denominations already held by the application skip the request and open the
				// apply screen directly; a null or empty list is first fetched with
				// BL_GetTradeVoucherDenominationList.
				ArrayList<String> denomination = getApp().getItems();
				if (denomination == null || denomination.size() <= 0) {
					requestParam = "<Parameters>" + "<Timestamp>"
							+ ViewHelper.getTimestamp() + "</Timestamp>"
							+ "<MerchantCode>" + merchantInfo.merchantCode
							+ "</MerchantCode>" + "</Parameters>";
					loadingDialog.show();
					RequestHelper.request(this,
							"BL_GetTradeVoucherDenominationList", requestParam,
							new ReceiptsApplyCallback(this));
				} else {
					Intent intent = new Intent(this,
							ClientReceiptsApplyActivity.class);
					intent.putStringArrayListExtra("DENOMINATION_PARCELABLE",
							denomination);
					startActivity(intent);
				}
				break;
			default:
				break;
			}
		} else if (v == loginButton) {
			// Hides the keyboard, then runs the same validation an automatic login goes through.
			SystemUtils.hideKeyboard(this);
			login();
		}
	}

}
