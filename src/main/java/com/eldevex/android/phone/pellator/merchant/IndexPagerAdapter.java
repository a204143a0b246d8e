/*
 * Serves the activity's tabViews list to a ViewPager. The page count comes from the list size,
 * pages are added to and removed from the pager by position, and each view serves as its own page
 * key.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * <p>
 * Description: 每个tab的视图适配器
 * </p>
 */
final class IndexPagerAdapter extends PagerAdapter {

	final IndexTabActivity activity;

	IndexPagerAdapter(IndexTabActivity activity) {
		this.activity = activity;
	}

	/**
	 * 销毁桌面中指定的view
	 *
	 */
	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((activity.tabViews.get(position)));
	}

	@Override
	public void finishUpdate(View view) {
	}

	/**
	 * 设置桌面数量
	 *
	 */
	@Override
	public int getCount() {
		// The pager uses this count to index tabViews by position, so positions from 0 to size
		// minus 1 must map to views in the list.
		return activity.tabViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	/**
	 * 当滑到某个桌面时，就调用建立改桌面
	 *
	 */
	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(activity.tabViews.get(position));
		// Returning the view itself as the page key is what lets isViewFromObject match pages with
		// a plain == comparison.
		return activity.tabViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// No state is saved, so restoreState has nothing to read back.
		return null;
	}

	@Override
	public void startUpdate(View view) {
	}
}
