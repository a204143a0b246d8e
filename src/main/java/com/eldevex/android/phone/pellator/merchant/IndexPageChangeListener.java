/*
 * Forwards page selections in the index ViewPager to the tab screen.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class IndexPageChangeListener implements OnPageChangeListener {

	final IndexTabActivity activity;

	IndexPageChangeListener(IndexTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// selectTab runs only while tabSelected is false, so page changes made while that flag is
		// set are not fed back into selectTab.
		if (!activity.tabSelected) {
			// 滑动到指定的桌面
			activity.selectTab(position);
		}
	}
}
