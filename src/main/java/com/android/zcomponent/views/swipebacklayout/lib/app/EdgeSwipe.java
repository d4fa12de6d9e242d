/*
 * Tracks one gesture at a time. A down within 20 dp of the left edge records its x, and -1 means
 * no edge down. The following up reports a swipe if it moved right by more than a third of the
 * decor view's width, and up or cancel clears the start.
 */
package com.android.zcomponent.views.swipebacklayout.lib.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * 右滑返回的手势：从左边缘按下，向右滑过窗口宽度的三分之一后抬起
 */
class EdgeSwipe {
	private float mStartX = -1;

	/** @return 这次抬起是否完成了右滑返回 */
	boolean isSwipedBack(MotionEvent ev, View decorView) {
		float edge = 20 * decorView.getResources().getDisplayMetrics().density;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mStartX = ev.getX() <= edge ? ev.getX() : -1;
			return false;
		case MotionEvent.ACTION_UP:
			boolean swiped = mStartX >= 0 && ev.getX() - mStartX > decorView.getWidth() / 3;
			mStartX = -1;
			return swiped;
		case MotionEvent.ACTION_CANCEL:
			mStartX = -1;
			return false;
		default:
			return false;
		}
	}
}
