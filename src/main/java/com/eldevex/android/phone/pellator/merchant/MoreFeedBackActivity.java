/*
 * Collects feedback with title, content and email fields and sends it as a BL_SendFeedback request
 * once every field passes validation, with FeedbackCallback handling the reply. The form is placed
 * inside BaseActivity's frame, whose title bar left button is reused as a back button that closes
 * the screen.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;
import com.eldevex.android.phone.pellator.merchant.base.RequestHelper;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;

import java.util.regex.Pattern;

public class MoreFeedBackActivity extends BaseActivity implements View.OnClickListener {

	private Button submitButton;

	private EditText titleEdit, contentEdit, emailEdit;

	@Override
	public final void initViews() {
		submitButton = (Button) findViewById(R.id.button_feedback_submit);
		titleEdit = (EditText) findViewById(R.id.edittext_feedback_title);
		contentEdit = (EditText) findViewById(R.id.edittext_feedback_content);
		emailEdit = (EditText) findViewById(R.id.edittext_feedback_email);
		submitButton.setOnClickListener(this);
		// The shared title bar is adapted: the left button becomes a back button, and the city
		// selector and right button are hidden because this screen does not use them.
		leftButton.setOnClickListener(this);
		leftButton.setBackgroundResource(R.drawable.button_back);
		cityLayout.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		setTitle("意见反馈");
	}

	@Override
	public void onClick(View v) {
		if (v == leftButton) {
			finish();
			System.gc();
		} else if (v == submitButton) {
			// Values are trimmed first, so input made only of spaces counts as empty.
			String title = titleEdit.getText().toString().trim();
			String content = contentEdit.getText().toString().trim();
			String email = emailEdit.getText().toString().trim();
			// Checks run in order and the first failure shows its toast and stops, so with every
			// field blank only the missing title is reported.
			if (StringUtils.isEmpty(title)) {
				ViewHelper.showToast(this, "请填写标题");
			} else if (StringUtils.isEmpty(content)) {
				ViewHelper.showToast(this, "请填写您的反馈意见");
			} else if (StringUtils.isEmpty(email)) {
				ViewHelper.showToast(this, "请填写您的电子邮件");
			} else if (StringUtils.isEmpty(email)
					|| !Pattern.compile("^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$").matcher(email).find()) {
				ViewHelper.showToast(this, "电子邮件格式不正确");
			} else {
				loadingDialog.show();
				// user text is escaped so it cannot break the XML request
				String params = "<Parameters><Timestamp>" + ViewHelper.getTimestamp() + "</Timestamp><UserID>" + getApp().getAccount() + "</UserID><Title>" + TextUtils.htmlEncode(title) + "</Title><Content>"
						+ TextUtils.htmlEncode(content) + "</Content><Email>" + TextUtils.htmlEncode(email) + "</Email></Parameters>";
				loadingDialog.show();
				// The request finishes asynchronously; FeedbackCallback receives the server's
				// answer.
				RequestHelper.request(this, "BL_SendFeedback", params, new FeedbackCallback(this));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout goes into the base frame before initViews, which needs both the form views
		// and the inherited title bar views.
		setContentLayoutRes(R.layout.ui_feedback);
		initViews();
	}

}
