/*
 * A GridView measured with an AT_MOST height of Integer.MAX_VALUE >> 2, a size small enough to fit
 * a MeasureSpec's size bits, so it takes the height of all its rows.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在滚动页面中展开全部高度的 GridView
 */
public class MeasureGridView extends GridView {

	public MeasureGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
