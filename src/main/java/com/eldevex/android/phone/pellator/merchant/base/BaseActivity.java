/*
 * Base screen that wraps every subclass's content inside a shared title-bar layout. onCreate
 * inflates that frame and looks up its title, buttons, city area and content container. Subclasses
 * then call setContentLayoutRes or setContentLayout to drop their own view into the container, so
 * those calls must come after super.onCreate. It also creates one LoadingDialog per screen and
 * hands out the shared JJHApplication.
 */
package com.eldevex.android.phone.pellator.merchant.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.R;
import com.eldevex.android.phone.pellator.merchant.application.JJHApplication;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.widget.LoadingDialog;

public class BaseActivity extends Activity {
	private LinearLayout contentContainer;

	public static String TAG = "JJH";

    public Button leftButton, rightButton;
    private TextView titleView, cityView;
    public LinearLayout cityLayout;
	private View contentView;
	private JJHApplication application;
	public LoadingDialog loadingDialog;

	/**
	 * Empty hook, as are initView, initViews and initListener; nothing in this class calls them,
	 * so a subclass must invoke its own overrides.
	 */
	public void initData() {

	}

	public final void setContentLayoutRes(int resId) {
		contentView = ViewHelper.inflateView(this, resId);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		contentView.setLayoutParams(lp);
		contentView.setBackgroundDrawable(null);
		// Before onCreate has run the container is null, so the view is sized but never added to
		// the screen.
		if (contentContainer != null) {
			contentContainer.addView(contentView);
		}
	}

	public final void setTitle(String title) {
		// titleView is found in onCreate; calling this earlier throws a NullPointerException.
		titleView.setText(title);
	}


    public void initView() {
    }

    public void initViews() {
    }

	public void initListener() {
	}

	public final JJHApplication getApp() {
		if (application == null) {
			Context context = getApplicationContext();
			// Cached after the first call; the cast assumes the app's Application class is
			// JJHApplication and throws otherwise.
			application = (JJHApplication) context;
		}
		return application;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_titlebar);

		this.contentContainer = (LinearLayout) findViewById(R.id.linearlayout_view);
		titleView = (TextView) findViewById(R.id.textview_title_view);
        cityView = (TextView) findViewById(R.id.textview_title_city);
		leftButton = (Button) findViewById(R.id.button_title_left);
        rightButton = (Button) findViewById(R.id.button_title_right);
        cityLayout = (LinearLayout) findViewById(R.id.relativelayout_top_city);
        loadingDialog = new LoadingDialog(this);
	}

	public void setContentLayout(View view) {
		contentView = view;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		contentView.setLayoutParams(lp);
		contentView.setBackgroundDrawable(null);
		if (contentContainer != null) {
			contentContainer.addView(contentView);

		}
	}
}
