package com.android.zcomponent.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * ViewPager：记录页数、起始页与每页的对象
 */
public class JazzyViewPager extends ViewPager {
	private final HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();
	private int mPagerCount;
	private int mCurrentIndex;

	public JazzyViewPager(Context context) {
		super(context);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPagerCount(int count) {
		mPagerCount = count;
	}

	public void setCurrentIndex(int index) {
		mCurrentIndex = index;
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	/** 包住一页的容器 */
	public static class OutlineContainer extends FrameLayout {

		public OutlineContainer(Context context) {
			super(context);
		}
	}
}
