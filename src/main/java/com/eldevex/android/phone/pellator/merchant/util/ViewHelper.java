/*
 * Shared view and session helpers for the merchant screens. selectTab styles parallel arrays of
 * layouts and buttons from two icon tables. The session getters prefer values in AppConfig and
 * fall back to the application object. login builds an XML parameter string and sends it with a
 * LoginCallback that handles the reply.
 */
package com.eldevex.android.phone.pellator.merchant.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import lib.image.loader.ImageLoader;

import com.eldevex.android.phone.pellator.merchant.R;
import com.eldevex.android.phone.pellator.merchant.application.JJHApplication;
import com.eldevex.android.phone.pellator.merchant.config.AppConfig;
import com.eldevex.android.phone.pellator.merchant.base.RequestHelper;
import com.eldevex.android.phone.pellator.merchant.widget.LoadingDialog;
import com.eldevex.android.phone.pellator.merchant.widget.PullDownListView;

/**
 * 组件辅助器,统一相关操作
 */
public final class ViewHelper {

	/**
	 * Indexed in step with the arrays passed to selectTab, so those arrays may hold at most three
	 * entries.
	 */
	private static int[] tabIcons = { R.drawable.button_home,
			R.drawable.button_consumption_record, R.drawable.button_more };

	private static int[] tabIconsSelected = { R.drawable.button_home_pre,
			R.drawable.button_consumption_record_pre,
			R.drawable.button_more_pre };

	/**
	 * Only 11 and 6 map to icons; any other code returns 0, and a null code throws.
	 */
	public static int getCardIconRes(String cardType) {
		int resource = 0;
		if (cardType.equals("11")) { // 金卡
			resource = R.drawable.icon_card_golden_small;
		} else if (cardType.equals("6")) { // 银卡
			resource = R.drawable.icon_card_silvery_small;
		}
		return resource;
	}

	public static ImageLoader createLoadingSession(Context context) {
		// The loading and error placeholders are both set to the same drawable on the loader
		// returned by getInstance.
		ImageLoader imageLoader = ImageLoader.getInstance(context);
		imageLoader.config.display.loadingImage = BitmapFactory
				.decodeResource(imageLoader.context.getResources(),
						R.drawable.icon_loading_03);
		imageLoader.config.display.errorImage = BitmapFactory.decodeResource(
				imageLoader.context.getResources(), R.drawable.icon_loading_03);
		return imageLoader;
	}

	public static View inflateView(Context context, int resource) {
		return View.inflate(context, resource, null);
	}

	/**
	 * 通过选中的Tab显示页面
	 * 
	 * @param selected
	 * @param mTabLayouts
	 * @param mTabButtons
	 * @return
	 */
	public static Boolean selectTab(int selected,
			RelativeLayout[] mTabLayouts, Button[] mTabButtons) {
		// Returns true when selected is a valid tab index. The selected tab gets a grey background
		// and stops taking clicks, while the others get their normal icons back and become
		// clickable.
		Boolean isExit = false;
		for (int i = 0; i < mTabLayouts.length; i++) {
			if (i == selected) {
				isExit = true;
				mTabLayouts[i].setBackgroundColor(Color.rgb(0xef, 0xef, 0xef));
				mTabButtons[i].setBackgroundResource(tabIconsSelected[i]);
				mTabLayouts[i].setClickable(false);
				mTabButtons[i].setClickable(false);
			} else {
				mTabLayouts[i].setBackgroundResource(0);
				mTabButtons[i].setBackgroundResource(tabIcons[i]);
				mTabLayouts[i].setClickable(true);
				mTabButtons[i].setClickable(true);
			}
		}
		return isExit;
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 停止刷新
	 * 
	 * @param pullDownListView
	 */
	public static void refreshList(PullDownListView pullDownListView) {
		pullDownListView.stopRefresh();
		pullDownListView.stopLoadMore();
		pullDownListView.setRefreshTime(DateUtils.getRefreshTime());
	}

	public static String getTimestamp() {
		// Hashes the DateUtils.format output for a pattern that ends at minutes; login sends the
		// result as its Timestamp.
		return Md5Utils.md5Hex(DateUtils.format("yyyyMMddHHmm"));
	}

	public static String getC2sKey(Activity activity) {
		String c2sKey = AppConfig.getInstance().c2sKey;
		// An empty or null AppConfig value falls back to the application's stored key; the same
		// rule holds for the s2c key and the session id below.
		if (StringUtils.isEmpty(c2sKey)) {
			c2sKey = ((JJHApplication) activity.getApplication()).getC2sKey();
		}
		return c2sKey;
	}

	public static String getS2cKey(Activity activity) {
		String s2cKey = AppConfig.getInstance().s2cKey;
		if (StringUtils.isEmpty(s2cKey)) {
			s2cKey = ((JJHApplication) activity.getApplication())
					.getS2cKey();
		}
		return s2cKey;
	}

	public static String getSessionId(Activity activity) {
		String sessionId = AppConfig.getInstance().sessionId;
		if (StringUtils.isEmpty(sessionId)) {
			sessionId = ((JJHApplication) activity.getApplication())
					.getSessionId();
		}
		return sessionId;
	}

	public static void login(final Activity activity, final String userName,
			final String userPass, final Handler subscriber,
			LoadingDialog dialog) {
		String timestamp = getTimestamp();
		// CDATA lets the password carry characters such as < or & without escaping, while the user
		// name is inserted as is.
		String password = "<![CDATA[" + userPass + "]]>";
		RequestHelper.request(
				activity,
				"CTR_MerchantLogin",
				"<Parameters><Timestamp>" + timestamp + "</Timestamp><UserID>"
						+ userName + "</UserID><Password>" + password
						+ "</Password></Parameters>", new LoginCallback(dialog,
						activity, userName, subscriber));
	}
}
