/*
 * Called by WheelView when a tap lands on an existing item, with that item's index.
 */
package com.android.zcomponent.views.wheelview;

/**
 * 滚轮某项被点击
 */
public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
