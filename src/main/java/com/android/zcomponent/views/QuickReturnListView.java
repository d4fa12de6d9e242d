/*
 * Extends ListView to compute an absolute vertical scroll offset and turn it into a translation
 * for a return view that hides as the list scrolls down and reappears as soon as it scrolls back
 * up. computeScrollY must run first, after the adapter and return view are set, to record each
 * item's offset and the return view's height; until then the offset is always 0. On every scroll
 * the internal listener forwards the event, computes the offset, steps a three-state machine and
 * reports the translation to OnScrollTranslationListener.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.zcomponent.util.LogEx;

public class QuickReturnListView extends ListView {
	private OnScrollTranslationListener mOnScrollTranslationListener;
	private OnScrollListener mOnScrollListener;
	private boolean scrollIsComputed = false;
	private View mviewReturnView;
	private int mQuickReturnHeight;
	private static final int STATE_ONSCREEN = 0;
	private static final int STATE_OFFSCREEN = 1;
	private static final int STATE_RETURNING = 2;
	/**
	 * ONSCREEN until the offset passes the return view's height, OFFSCREEN while scrolling further
	 * down, RETURNING once the offset drops below its largest value.
	 */
	private int mState = STATE_ONSCREEN;
	/**
	 * Reference offset for the return view: the largest offset seen while OFFSCREEN, shifted while
	 * RETURNING.
	 */
	private int mMinRawY = 0;
	private int mScrollY;
	private int mItemCount;
	private int[] mItemOffsetY;
	private int mHeight;
	private static final String TAG = QuickReturnListView.class.getSimpleName();

	public QuickReturnListView(Context context) {
		super(context);
		init();
	}

	public QuickReturnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setReturnView(View view) {
		mviewReturnView = view;
	}

	private void init() {
		// Callers give their own listener through setOnScrollChangedListener, because the list
		// keeps only one scroll listener and this one must stay installed.
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				if (mOnScrollListener != null) {
					mOnScrollListener.onScroll(view, firstVisibleItem,
							visibleItemCount, totalItemCount);
				}

				mScrollY = 0;
				int translationY = 0;
				if (scrollYIsComputed()) {
					mScrollY = getComputedScrollY();
				}

				int rawY = mScrollY;

				switch (mState) {
				case STATE_OFFSCREEN:
					if (rawY >= mMinRawY) {
						mMinRawY = rawY;
					} else {
						mState = STATE_RETURNING;
					}
					translationY = rawY;
					break;

				case STATE_ONSCREEN:
					if (rawY > mQuickReturnHeight) {
						mState = STATE_OFFSCREEN;
						mMinRawY = rawY;
					}
					translationY = rawY;
					break;

				case STATE_RETURNING:
					// Example: height 100, mMinRawY 500 and the offset back at 450 give 50; at 580
					// it would give 180, exceed the height and switch to OFFSCREEN.
					translationY = (rawY - mMinRawY) + mQuickReturnHeight;
					if (translationY < 0) {
						translationY = 0;
						// mMinRawY moves to offset plus height so the formula yields exactly 0
						// here and grows again as soon as the offset increases.
						mMinRawY = rawY + mQuickReturnHeight;
					}

					if (rawY == 0) {
						mState = STATE_ONSCREEN;
						translationY = 0;
					}

					if (translationY > mQuickReturnHeight) {
						mState = STATE_OFFSCREEN;
						mMinRawY = rawY;
					}
					break;
				}

				if (mOnScrollTranslationListener != null) {
					mOnScrollTranslationListener.onScrollTranslation(translationY);
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				if (mOnScrollListener != null) {
					mOnScrollListener.onScrollStateChanged(view, scrollState);
				}

			}
		});
	}

	public int getListHeight() {
		return mHeight;
	}

	public void computeScrollY() {
		mHeight = 0;

		if (mviewReturnView != null)
			mQuickReturnHeight = mviewReturnView.getHeight();

		if (getAdapter() != null)
			mItemCount = getAdapter().getCount();

		LogEx.d(TAG, "mItemCount = " + mItemCount);
		// The array is reallocated only when the item count changes.
		if (mItemOffsetY == null || mItemOffsetY.length != mItemCount) {
			mItemOffsetY = new int[mItemCount];
		}

		for (int i = 0; i < mItemCount; ++i) {
			// Each item is built fresh from the adapter with no recycled view, measured at the
			// list's width with its height unbounded, and its measured height is summed; items
			// that come back null leave their entry unchanged and add nothing.
			View view = getAdapter().getView(i, null, QuickReturnListView.this);

			if (view != null) {
				view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				mItemOffsetY[i] = mHeight;
				mHeight += view.getMeasuredHeight();

			}
		}

		LogEx.d(TAG, "mHeight = " + mHeight);
		scrollIsComputed = true;
	}

	public boolean scrollYIsComputed() {
		return scrollIsComputed;
	}

	public int getComputedScrollY() {
		int nScrollY = 0;
		int nItemY = 0;
		/** First visiable position */
		int pos = getFirstVisiblePosition();
		View view = getChildAt(0);
		if (view != null) {
			nItemY = view.getTop();
		}
		// Example: mItemOffsetY[pos] of 300 and the first child's top at -20 give 320; a position
		// beyond the recorded items gives 0.
		if (mItemOffsetY.length > pos)
			nScrollY = mItemOffsetY[pos] - nItemY;
		LogEx.d(TAG, "nScrollY = " + nScrollY);

		return nScrollY;
	}

	public void setOnScrollTranslationListener(OnScrollTranslationListener onScrollTranslationListener) {
		mOnScrollTranslationListener = onScrollTranslationListener;
	}
	
	public void setOnScrollChangedListener(OnScrollListener onScrollListener) {
		mOnScrollListener = onScrollListener;
	}
	
	public static interface OnScrollTranslationListener {

		public void onScrollTranslation(int translation);

	}

}
