/*
 * Builds an AlertDialog and shows it as soon as it is constructed, so creating an instance puts a
 * dialog on screen. One constructor gives a single button that only dismisses the dialog. The
 * other maps one to three labels onto the positive, neutral and negative buttons, whose listeners
 * call back into this object. onPositiveClick and onNeutralClick do nothing here; they are the
 * hooks a subclass overrides.
 */
package com.eldevex.android.phone.pellator.merchant.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class ConfirmDialog {
	private Context context;
	private View customView;
	private String[] buttonLabels;
	private String title;
	private String message;
	private AlertDialog.Builder builder;

	public ConfirmDialog(Context context, String title, String message) {
		this.context = context;
		this.title = title;
		this.message = message;
		this.builder = new AlertDialog.Builder(this.context);
		this.builder.setMessage(this.message);
		this.builder.setTitle(this.title);
		this.builder.setPositiveButton("确定", new ConfirmDismissListener(this));
		this.builder.show();
	}

	public ConfirmDialog(Context context, String title, String message, String[] buttonLabels) {
		this.context = context;
		this.title = title;
		this.message = message;
		this.customView = null;
		this.buttonLabels = buttonLabels;
		this.builder = new AlertDialog.Builder(this.context);
		this.builder.setMessage(this.message);
		this.builder.setTitle(this.title);
		this.builder.setView(this.customView);
		// A null array, an empty array or more than three labels adds no buttons at all; the
		// neutral button takes index 1 and the negative button index 2.
		if ((this.buttonLabels != null) && (this.buttonLabels.length > 0))
			switch (this.buttonLabels.length) {
			case 1:
				addPositiveButton();
				break;
			case 2:
				addPositiveButton();
				addNeutralButton();
				break;
			case 3:
				addPositiveButton();
				addNeutralButton();
				this.builder.setNegativeButton(this.buttonLabels[2], new ConfirmNegativeListener(this));
				break;
			}
		this.builder.show();
	}

	private void addPositiveButton() {
		this.builder.setPositiveButton(this.buttonLabels[0], new ConfirmPositiveListener(this));
	}

	private void addNeutralButton() {
		this.builder.setNeutralButton(this.buttonLabels[1], new ConfirmNeutralListener(this));
	}

	public void onPositiveClick() {
	}

	public void onNeutralClick() {
	}
}
