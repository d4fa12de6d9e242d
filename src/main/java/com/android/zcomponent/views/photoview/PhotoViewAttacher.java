/*
 * Adds zoom and pan to an ImageView by switching it to the MATRIX scale type and taking over its
 * touch events. The drawn matrix is mBaseMatrix, which fits the drawable centred in the view,
 * followed by mMatrix, which holds the user's zoom and pan. update recombines the two after every
 * change. A ScaleGestureDetector handles pinch, and a GestureDetector handles single tap, double
 * tap and drag.
 */
package com.android.zcomponent.views.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 加上缩放：双指缩放、双击放大/还原、拖动，单击回调 OnViewTapListener
 */
public class PhotoViewAttacher implements View.OnTouchListener {
	static final float MIN_SCALE = 1f;
	static final float MID_SCALE = 2f;
	static final float MAX_SCALE = 4f;

	private final ImageView mImageView;
	/**
	 * The fit-centre placement of the drawable in the view, recomputed by update.
	 */
	private final Matrix mBaseMatrix = new Matrix();
	/**
	 * The user's zoom and pan, applied on top of the base. Identity means unzoomed.
	 */
	private final Matrix mMatrix = new Matrix();
	private final Matrix mDrawMatrix = new Matrix();
	private final GestureDetector mGestureDetector;
	private final ScaleGestureDetector mScaleDetector;
	private OnViewTapListener mViewTapListener;

	/** 单击图片 */
	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}

	public PhotoViewAttacher(ImageView imageView) {
		mImageView = imageView;
		mImageView.setScaleType(ImageView.ScaleType.MATRIX);
		mImageView.setOnTouchListener(this);
		mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (mViewTapListener != null) {
					mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// A double tap zooms to 2x from below 2x and back to 1x otherwise. For example, at
				// 3x the factor is 1/3, which reaches 1x and resets the matrix.
				float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
				scaleBy(target / getScale(), e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Dragging pans only while zoomed in.
				if (getScale() > MIN_SCALE) {
					mMatrix.postTranslate(-distanceX, -distanceY);
					update();
				}
				return true;
			}
		});
		mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// The pinch result is clamped to 1..4. For example, 3.5 times a factor of
						// 1.5 clamps to 4, so the step applied is 4/3.5.
						float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
						scaleBy(target / getScale(), detector.getFocusX(), detector.getFocusY());
						return true;
					}
				});
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		mViewTapListener = listener;
	}

	private float getScale() {
		float[] values = new float[9];
		mMatrix.getValues(values);
		// The X scale entry serves as the zoom level, because every scale applied here is uniform
		// and nothing rotates.
		return values[Matrix.MSCALE_X];
	}

	private void scaleBy(float factor, float focusX, float focusY) {
		mMatrix.postScale(factor, factor, focusX, focusY);
		// At or below 1x the matrix resets, which drops any pan so the image returns to its fitted
		// position.
		if (getScale() <= MIN_SCALE) {
			mMatrix.reset();
		}
		update();
	}

	/** 图片先按 fitCenter 放入视图，再叠加缩放与拖动 */
	public void update() {
		android.graphics.drawable.Drawable drawable = mImageView.getDrawable();
		// The base is recomputed only when both the drawable and the view have a size. Otherwise
		// the previous base is kept.
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && mImageView.getWidth() > 0) {
			mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight()), Matrix.ScaleToFit.CENTER);
		}
		mDrawMatrix.set(mBaseMatrix);
		mDrawMatrix.postConcat(mMatrix);
		mImageView.setImageMatrix(mDrawMatrix);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		mGestureDetector.onTouchEvent(event);
		// Every touch is consumed, so the ImageView's own onTouchEvent and click handling never
		// run.
		return true;
	}
}
