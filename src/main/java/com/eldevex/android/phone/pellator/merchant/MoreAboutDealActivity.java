/*
 * Loads, in a WebView, the web page whose address and title arrive as the URL and TITLE intent
 * extras, after normalising the address.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;

public class MoreAboutDealActivity extends BaseActivity {

	private WebView webView;

	private String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayoutRes(R.layout.ui_about_deal);
		initData();
	}

	@Override
	public final void initData() {
		leftButton.setBackgroundResource(R.drawable.button_back);
		cityLayout.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);

		setTitle(getIntent().getStringExtra("TITLE"));
		// The URL extra must be present; a null value makes startsWith throw.
		url = getIntent().getStringExtra("URL");
		if (url.startsWith("www")) {
			url = "http://" + url;
		}
		url = url.concat("?");
		webView = (WebView) findViewById(R.id.webview_about_deal);
		// Only http or https addresses are loaded; anything else shows a toast with the address.
		if (URLUtil.isNetworkUrl(url)) {
			webView.loadUrl(url);
		} else {
			Toast.makeText(this, "抱歉! 以下网址不合法  \n" + url,
					Toast.LENGTH_SHORT).show();
		}

		leftButton.setOnClickListener(new FinishOnClickListener(this));

	}
}
