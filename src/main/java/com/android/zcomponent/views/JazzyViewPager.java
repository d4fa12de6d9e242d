/*
 * A ViewPager whose adapter is wrapped in LoopAdapter. When mPagerCount exceeds the real adapter's
 * page count, the pager has mCurrentIndex + mPagerCount positions that cycle through the real
 * pages, with real page 0 at position mCurrentIndex. Otherwise positions map one to one. Changing
 * either value calls notifyDataSetChanged on the wrapper, so the pager reads getCount again.
 * Because one real page can back several positions, destroyItem skips destruction while another
 * position in the offscreen window still maps to that page.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * ViewPager：页数多于适配器的页数时循环显示适配器的各页，起始页显示第一页
 */
public class JazzyViewPager extends ViewPager {
	/** 起始页及其后的页数 */
	private int mPagerCount;
	/** 起始页：显示适配器第一页的位置，也是其前的页数 */
	private int mCurrentIndex;

	public JazzyViewPager(Context context) {
		super(context);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		// The given adapter is wrapped, so getAdapter returns the LoopAdapter rather than the
		// adapter passed in.
		super.setAdapter(adapter == null ? null : new LoopAdapter(adapter));
	}

	public void setPagerCount(int count) {
		mPagerCount = count;
		notifyPages();
	}

	public void setCurrentIndex(int index) {
		mCurrentIndex = index;
		notifyPages();
	}

	/** 适配器交来某位置的页对象；页由适配器自己按位置保存，这里不必再记 */
	public void setObjectForPosition(Object obj, int position) {
	}

	private void notifyPages() {
		if (getAdapter() != null) {
			getAdapter().notifyDataSetChanged();
		}
	}

	/** 把适配器的页排成 ViewPager 的页 */
	private class LoopAdapter extends PagerAdapter {
		private final PagerAdapter mPages;

		LoopAdapter(PagerAdapter pages) {
			mPages = pages;
		}

		private boolean isLoop() {
			return mPagerCount > mPages.getCount();
		}

		/** 页的位置对应的适配器位置 */
		private int toPagesPosition(int position) {
			// floorMod keeps the result in 0..count-1 even for positions before the start page.
			// For example, with 3 pages and a start of 6, position 4 maps to floorMod(-2, 3) = 1,
			// and position 7 also maps to 1.
			return isLoop() ? Math.floorMod(position - mCurrentIndex, mPages.getCount()) : position;
		}

		@Override
		public int getCount() {
			// In loop mode the count covers the positions before the start plus mPagerCount from
			// it. For example, a start of 6 and a count of 10 gives 16 positions.
			return isLoop() ? mCurrentIndex + mPagerCount : mPages.getCount();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return mPages.isViewFromObject(view, object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return mPages.instantiateItem(container, toPagesPosition(position));
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			int pagesPosition = toPagesPosition(position);
			// 窗口里另有一页对应同一适配器页时，那页已取走这一页的对象
			int limit = getOffscreenPageLimit();
			// Scans positions within the offscreen limit around the current item. It ignores the
			// position being destroyed and any position outside 0..getCount()-1.
			for (int i = getCurrentItem() - limit; i <= getCurrentItem() + limit; i++) {
				if (i != position && i >= 0 && i < getCount() && toPagesPosition(i) == pagesPosition) {
					return;
				}
			}
			mPages.destroyItem(container, pagesPosition, object);
		}
	}

	/** 包住一页的容器 */
	public static class OutlineContainer extends FrameLayout {

		public OutlineContainer(Context context) {
			super(context);
		}
	}
}
