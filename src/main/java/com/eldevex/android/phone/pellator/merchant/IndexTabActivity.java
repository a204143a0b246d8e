/*
 * Hosts the app's three tab screens in one window. Each tab activity is started through the local
 * activity manager, and its decor view becomes a page of the shared ViewPager. Bottom tab layouts
 * and buttons both carry ids 0 to 2, so a click or a call to selectTab moves the pager, highlights
 * the tab and calls initListener on the hosted activity; the records tab is refused until the
 * application reports a login. Static helpers run the logout and daily-record requests, raise the
 * new-record notification and play its sound, using the loadingDialog and getApp of the instance
 * they are given.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.app.ActivityGroup;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pellator.JNIMessage;
import com.eldevex.android.phone.pellator.merchant.application.JJHApplication;
import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;
import com.eldevex.android.phone.pellator.merchant.base.RequestHelper;
import com.eldevex.android.phone.pellator.merchant.config.AppConfig;
import com.eldevex.android.phone.pellator.merchant.util.LogUtils;
import com.eldevex.android.phone.pellator.merchant.util.SystemUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.widget.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class IndexTabActivity extends ActivityGroup implements View.OnClickListener {

	private RelativeLayout homeTab;
	private RelativeLayout consumptionTab;
	private RelativeLayout moreTab;
	private Button homeButton;
	private Button consumptionButton;
	private Button moreButton;
	/**
	 * Static so other classes can reach the pager; it refers to the pager of the latest created
	 * instance.
	 */
	public static ViewPager viewPager;
	private static Button titleLeftButton;
	private Button titleRightButton;
	/**
	 * Parallel arrays: index i of tabLayouts, tabButtons, tabClasses, tabTitles and tabTags all
	 * describe the same tab.
	 */
	private RelativeLayout[] tabLayouts;
	private Button[] tabButtons;
	ArrayList<View> tabViews;
	private Class[] tabClasses = { HomePageActivity.class,
			ExpenseRecordActivity.class, MoreActivity.class };
	private String[] tabTitles = { "主页", "消费记录", "更多" };
	/**
	 * Tags are the keys under which the hosted activities are started and later looked up in
	 * selectTab.
	 */
	private String[] tabTags = { "homePage", "consumptionRecord", "more" };
	/**
	 * Set true by onClick just before selectTab and reset to false inside it.
	 */
	Boolean tabSelected = false;
	ArrayList pageList = new ArrayList();
	static NotificationManager notificationManager;
	IndexTabActivity instance = null;
	/**
	 * Read by HomePageActivity: while true, stored credentials are not submitted on their own.
	 */
	public static Boolean skipLogin = false;

	Handler handler = new IndexTabHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_main_tab_layout);
		instance = this;
		viewPager = (ViewPager) findViewById(R.id.viewpaper_main_paper);
		homeTab = (RelativeLayout) findViewById(R.id.relativelayout_bottom_home);
		consumptionTab = (RelativeLayout) findViewById(R.id.relativelayout_bottom_consumption_record);
		moreTab = (RelativeLayout) findViewById(R.id.relativelayout_bottom_more);

		homeButton = (Button) findViewById(R.id.button_bottom_home);
		consumptionButton = (Button) findViewById(R.id.button_bottom_consumption_record);
		moreButton = (Button) findViewById(R.id.button_bottom_more);
		titleLeftButton = (Button) findViewById(R.id.button_title_left);
		titleRightButton = (Button) findViewById(R.id.button_title_right);
		tabViews = new ArrayList();
		tabLayouts = new RelativeLayout[] { homeTab, consumptionTab, moreTab };
		tabButtons = new Button[] { homeButton, consumptionButton, moreButton };
		for (int i = 0; i < tabLayouts.length; i++) {
			// Ids 0 to 2 let onClick pass the id straight to selectTab as a tab index.
			tabLayouts[i].setId(i);
			tabButtons[i].setId(i);
			tabLayouts[i].setOnClickListener(this);
			tabButtons[i].setOnClickListener(this);
		}
		viewPager.setOnPageChangeListener(new IndexPageChangeListener(this));
		loadingDialog = new LoadingDialog(this);
		titleLeftButton.setOnClickListener(this);
		titleRightButton.setOnClickListener(this);
		app = (JJHApplication) getApplication();
		// messageHandler is set by a field initializer, so it already exists here even though it
		// is declared below onCreate.
		app.setHandler(messageHandler);
		JNIMessage.getInstance().setHandler(messageHandler);
		// Tabs must exist before selectTab(0), which moves the pager and looks up the hosted
		// activity by tag.
		initTabs();
		selectTab(0);
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 0 is the id showNewRecordNotification uses, so opening this screen clears a pending
		// new-record notification.
		manager.cancel(0);
	}
	
	Handler messageHandler = new IndexTabMessageHandler(this);

	private void initTabs() {
		tabViews = new ArrayList();
		Intent intent;
		for (int i = 0; i < tabTitles.length; i++) {
			intent = new Intent(this, tabClasses[i]);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Starting through the local activity manager keeps each tab a running activity while
			// its window's decor view is placed into the pager.
			Window window = getLocalActivityManager().startActivity(tabTags[i],
					intent);
			View view = window.getDecorView();
			tabViews.add(view);
		}
		viewPager.setAdapter(new IndexPagerAdapter(this));
		viewPager.clearAnimation();
	}

	final void selectTab(int position) {
		int i;
		// Only index 1, the records tab, needs a login; the home and more tabs open either way.
		if (position == 1 && !getApp().isLoggedIn()) {
			ViewHelper.showToast(this, "请先登录");
			tabSelected = false;
			// a swipe has already moved the pager onto the records page: back to the home page
			if (viewPager.getCurrentItem() == 1) {
				viewPager.setCurrentItem(0);
			}
		} else {
			for (i = 0; i < tabTitles.length; i++) {
				if (position == i) {
					// Every other tab loses its background, so exactly one tab is highlighted
					// after the loop.
					AppConfig.getInstance().currentTab = i;
					tabLayouts[i].setBackgroundResource(R.color.white);
					ViewHelper.selectTab(position, tabLayouts, tabButtons);
					// Moving the pager and then calling initListener makes the hosted activity
					// rebuild itself; for the home tab this re-chooses between the login and home
					// layouts.
					viewPager.setCurrentItem(i);
					((BaseActivity) getLocalActivityManager().getActivity(
							tabTags[i])).initListener();
					tabSelected = false;
				} else {
					tabLayouts[i].setBackgroundResource(0);
				}
			}
		}
	}

	/**
	 * Notification id 0 means a new record replaces any earlier one instead of stacking. Tapping
	 * it starts WelcomeActivity in a new task with the activities above it cleared, and the
	 * notification is removed on tap.
	 */
	static void showNewRecordNotification(Context context, String content) {
		Notification notification = new Notification();
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notification.flags = Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.icon = R.drawable.ic_launcher;
		notification.defaults = Notification.DEFAULT_ALL;
		notification.when = System.currentTimeMillis();
		Intent intent = new Intent(context, WelcomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notification.setLatestEventInfo(context, "示例-新的消费记录", content,
				PendingIntent.getActivity(context, 0, intent, 0));
		notificationManager.notify(0, notification);
	}

	/**
	 * exitApp is only passed on to ExitCallback; the request names the logged-in account.
	 */
	static void logout(IndexTabActivity activity, Boolean exitApp) {
		String requestParam = "<Parameters>" + "<Timestamp>"
				+ ViewHelper.getTimestamp() + "</Timestamp>" + "<UserID>"
				+ activity.getApp().getAccount() + "</UserID>"
				+ "</Parameters>";
		activity.loadingDialog.show();
		RequestHelper.request(activity, "CTR_LoginOut", requestParam,
				new ExitCallback(activity, exitApp));
	}

	// Loops the default notification sound unless the notification volume is muted
	static MediaPlayer playRingtone(IndexTabActivity activity) throws IOException {
		// When the notification volume is zero, the player is returned with only its data source
		// set, neither prepared nor started. The caller owns it either way.
		Uri alertUri = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		MediaPlayer player = new MediaPlayer();
		player.setDataSource(activity, alertUri);
		if (((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE))
				.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
			player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
			player.setLooping(true);
			player.prepare();
			player.start();
		}
		return player;
	}

	JJHApplication app;

	/**
	 * onCreate already stores getApplication(); this lazy path covers calls that come before that.
	 */
	final JJHApplication getApp() {
		if (app == null) {
			app = (JJHApplication) getApplicationContext();
		}
		return app;
	}

	/**
	 * Reads merchantCode from the application's settings, so those settings must be loaded before
	 * the call; the built request is logged before it is sent.
	 */
	static void requestTodayRecords(IndexTabActivity activity) {
		String requestParam = "<Parameters>" + "<Timestamp>"
				+ ViewHelper.getTimestamp() + "</Timestamp>"
				+ "<MerchantCode>" + activity.getApp().getSettings().merchantCode
				+ "</MerchantCode>" + "</Parameters>";
		activity.loadingDialog.show();
		LogUtils.info("当日消费记录请求报文" + requestParam);
		RequestHelper.request(activity,
				"BL_GetCurrentDayMonthConsumptionRecordForMerchant",
				requestParam, new HomeDataCallback(activity));
	}

	public LoadingDialog loadingDialog;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without data are ignored, as are request codes other than 10.
		if (data != null) {
			switch (requestCode) {
			case 10:
				// Codes are joined with commas, so a list of A1 and B2 shows as A1,B2; a missing
				// list shows a fixed message instead.
				ArrayList<String> list = data.getStringArrayListExtra("codes");
				if (list != null) {
					String msg = "";
					for (int i = 0; i < list.size(); i++) {
						if (i != 0) {
							msg += ",";
						}
						msg += list.get(i);
					}
					Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(this, "没有扫描数据", Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		SystemUtils.exitOnDoubleBack(IndexTabActivity.this);
	}

	@Override
	public void onClick(View v) {
		// the tabs take their index as id; the title buttons are no tabs
		if (v.getId() < tabTitles.length) {
			tabSelected = true;
			selectTab(v.getId());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, not only at creation.
		JNIMessage.getInstance().removeMessgeNotifyInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}
}
