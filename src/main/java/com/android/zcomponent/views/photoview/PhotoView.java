/*
 * An ImageView that hands zoom, pan and tap handling to a PhotoViewAttacher created in the
 * constructor. The attacher's matrix is refreshed whenever the drawable or the layout changes.
 */
package com.android.zcomponent.views.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放的 ImageView
 */
public class PhotoView extends ImageView {
	private final PhotoViewAttacher mAttacher;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mAttacher = new PhotoViewAttacher(this);
	}

	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
		mAttacher.setOnViewTapListener(listener);
	}

	@Override
	public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
		super.setImageDrawable(drawable);
		// The ImageView constructor may call setImageDrawable before mAttacher is assigned, so the
		// null check is required.
		if (mAttacher != null) {
			mAttacher.update();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// After layout the view size is known, and update needs that size to fit the image.
		mAttacher.update();
	}
}
