/*
 * A subclass of SlowerGallery that adds nothing: each of its three constructors passes straight to
 * the matching superclass one.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自动滚动的 Gallery：即 SlowerGallery（setChildCount、setAutoScroll）
 */
public class SpringGallery extends SlowerGallery {

	public SpringGallery(Context context) {
		super(context);
	}

	public SpringGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpringGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
