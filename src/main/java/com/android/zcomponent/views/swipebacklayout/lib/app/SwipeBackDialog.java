/*
 * A CustomDialog that applies a window animation style and, when enabled, dismisses itself on a
 * left-edge right swipe detected by EdgeSwipe.
 */
package com.android.zcomponent.views.swipebacklayout.lib.app;

import android.content.Context;
import android.view.MotionEvent;

import com.android.zcomponent.util.CustomDialog;

/**
 * 铺满屏幕的对话框：进出动画由样式给出，可从左边缘右滑关闭
 */
public class SwipeBackDialog extends CustomDialog {
	private final boolean mSwipeBackEnable;
	private final EdgeSwipe mEdgeSwipe = new EdgeSwipe();

	/**
	 * @param animationStyle  窗口进出动画的样式
	 * @param swipeBackEnable 是否可从左边缘右滑关闭
	 */
	public SwipeBackDialog(Context context, int layoutResID, boolean dimBehind, int animationStyle,
			boolean swipeBackEnable) {
		super(context, layoutResID, dimBehind);
		getWindow().setWindowAnimations(animationStyle);
		mSwipeBackEnable = swipeBackEnable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A completed swipe dismisses the dialog and consumes the up event. When swipe is
		// disabled, EdgeSwipe never receives events.
		if (mSwipeBackEnable && mEdgeSwipe.isSwipedBack(ev, getWindow().getDecorView())) {
			dismiss();
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
