/*
 * Click handler that closes MoreAboutDealActivity for whichever view it is attached to and then
 * requests a garbage collection.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {

	final MoreAboutDealActivity activity;

	FinishOnClickListener(MoreAboutDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		// 垃圾回收
		System.gc();
	}

}
