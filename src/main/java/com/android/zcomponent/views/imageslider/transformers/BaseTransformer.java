/*
 * Resets a page's alpha, rotations, scale, pivots and translation to identity before each
 * transform, so a subclass's onTransform starts from the same values on every call.
 */
package com.android.zcomponent.views.imageslider.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * 页面切换效果的基类：先复原页面，再交给子类的 onTransform。
 * 不随 ViewPager 滑动的效果（isPagingEnabled 为 false）让页面停在原处。
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

	protected abstract void onTransform(View view, float position);

	/** 页面是否随 ViewPager 一起滑动 */
	protected boolean isPagingEnabled() {
		return false;
	}

	@Override
	public void transformPage(View view, float position) {
		ViewHelper.setAlpha(view, 1f);
		ViewHelper.setRotation(view, 0f);
		ViewHelper.setRotationX(view, 0f);
		ViewHelper.setRotationY(view, 0f);
		ViewHelper.setScaleX(view, 1f);
		ViewHelper.setScaleY(view, 1f);
		ViewHelper.setPivotX(view, 0f);
		ViewHelper.setPivotY(view, 0f);
		ViewHelper.setTranslationY(view, 0f);
		// When paging is off, translating by -width * position cancels the pager's own offset. For
		// example, a 300-wide page at position 1 moves by -300 and stays over the current page.
		ViewHelper.setTranslationX(view, isPagingEnabled() ? 0f : -view.getWidth() * position);
		onTransform(view, position);
	}
}
