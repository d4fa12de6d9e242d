/*
 * Only holds the callback interface for the end of a smooth scroll.
 */
package com.android.zcomponent.views;

/**
 * 下拉刷新：平滑滚动结束的回调
 */
public class PullToRefreshView {

	public interface OnSmoothScrollFinishedListener {
		void onSmoothScrollFinished();
	}
}
