/*
 * Called by WheelView after its current item changes, with the old and new indexes.
 */
package com.android.zcomponent.views.wheelview;

/**
 * 滚轮当前项改变
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
