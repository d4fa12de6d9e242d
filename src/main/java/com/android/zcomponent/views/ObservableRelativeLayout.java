/*
 * Keeps a header view at the top of a RelativeLayout shown or hidden by animating its top margin,
 * driven by vertical drags that this layout watches but seldom intercepts. A downward drag of more
 * than 10 pixels reveals the header only when the content under it is at its top. That content is
 * a registered ScrollView or, without one, the left ScrollView or right AdapterView depending on
 * where the finger landed; an upward drag of more than 10 pixels hides it. Showing and hiding both
 * go through smoothScrollTo, which replaces any running SmoothScrollRunnable; that runnable steps
 * the margin each animation frame, and only when it finishes does it update isHeaderViewShowing
 * and notify OnHeaderViewShowListener. setHeaderView must be called before any show or hide, since
 * the animation reads the header's layout params.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.zcomponent.util.LogEx;

public class ObservableRelativeLayout extends RelativeLayout {
	static final float FRICTION = 2.0f;

	public static final int SMOOTH_SCROLL_DURATION_MS = 150;

	public static final int SMOOTH_SCROLL_LONG_DURATION_MS = 350;

	private Callbacks mCallbacks;
	private Interpolator mScrollAnimationInterpolator;
	private SmoothScrollRunnable mCurrentSmoothScrollRunnable;
	/**
	 * Raw screen coordinates of the last ACTION_DOWN; moves are measured against these, not
	 * against the previous move, so the 10 pixel threshold is cumulative over the whole gesture.
	 */
	private float mLastMotionX, mLastMotionY;

	private ScrollView mAdapterViewLeft;
	private AdapterView<?> mAdapterViewRight;

	/**
	 * Set on each ACTION_DOWN by comparing the raw X to the left ScrollView's width; decides
	 * whether the left or right view's top position gates showing the header when no main
	 * ScrollView is set. It keeps its old value when no left view is registered.
	 */
	private boolean isClickOnLeftAdapterView = false;
	/**
	 * Starts true, matching a header whose top margin begins at 0; it flips only when an animation
	 * completes, so show and close calls made mid-animation still see the old value.
	 */
	private boolean isHeaderViewShowing = true;

	private View mHeaderView;
	private View mFooterView;

	/**
	 * Distance the header's top margin travels when hiding: closing animates the margin to the
	 * negative of this value.
	 */
	private int mHeaderViewHeight;
	/**
	 * When false, onInterceptTouchEvent ignores every event, so dragging never shows or hides the
	 * header.
	 */
	private boolean isScroll = true;

	public ObservableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mCallbacks != null) {
			mCallbacks.onScrollChanged(t);
		}

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Stays false except when the chosen list has no children on a downward drag, so normally
		// the children keep receiving the gesture while the header is toggled as a side effect.
		boolean isIntercepted = false;

		if (isScroll) {
			final float rawY;
			final float rawX;

			rawY = event.getRawY();

			rawX = event.getRawX();

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionY = rawY;
				mLastMotionX = rawX;
				if (mAdapterViewLeft != null) {
					if (mLastMotionX < mAdapterViewLeft.getWidth()) {
						isClickOnLeftAdapterView = true;
					} else {
						isClickOnLeftAdapterView = false;
					}

				}
				break;
			case MotionEvent.ACTION_MOVE:
				final float deltaX = mLastMotionX - rawX;
				final float deltaY = mLastMotionY - rawY;

				// Only mostly vertical moves continue: a purely horizontal move divides by zero to
				// infinity and a move of zero length gives NaN, and both fail this test.
				if (Math.abs(deltaX) / Math.abs(deltaY) < 1.0f) {
					// down 手指下滑 +
					// up 手指上滑 -
					final int interceptDeltaY = (int) (rawY - mLastMotionY);

					// Example: down at rawY 400 and a move at 415 gives 15, a downward drag past
					// the threshold; a move at 385 gives -15 and hides the header.
					if (interceptDeltaY > 10) {

						// A registered ScrollView takes priority over the left and right views;
						// the header shows only when it is scrolled to its very top.
						if (mScrollView != null) {
							if (mScrollView.getScrollY() == 0) {
								showHeaderView();
							}
							Log.w("views", "mScrollView.getScrollY() = "
									+ mScrollView.getScrollY());

						} else {
							if (!isClickOnLeftAdapterView) {

								if (mAdapterViewRight != null) {

									View child = mAdapterViewRight.getChildAt(0);
									if (child == null) {
										// Its possible to have a null child if
										// the
										// adapterView's adapter is empty.
										showHeaderView();
										// Intercepting here takes the rest of the gesture from the
										// children; the break leaves the switch with the flag set.
										isIntercepted = true;
										break;
									}

									// The right list counts as at its top only when its first
									// adapter item is visible and flush with the list's top edge.
									if (mAdapterViewRight
											.getFirstVisiblePosition() == 0
											&& child.getTop() == 0) {
										showHeaderView();
									}

								}

							} else {

								if (mAdapterViewLeft != null) {

									View child = mAdapterViewLeft.getChildAt(0);
									if (child == null) {
										// Its possible to have a null child if
										// the
										// adapterView's adapter is empty.
										showHeaderView();
										isIntercepted = true;
										break;
									}

									// For the left ScrollView the test is its own scroll offset
									// being 0 with its first child flush at the top.
									if (mAdapterViewLeft.getScrollY() == 0
											&& child.getTop() == 0) {
										showHeaderView();
									}

								}

							}

						}

					} else if (interceptDeltaY < -10) {
						closeHeaderView();

					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				break;
			}
		}
		return isIntercepted;
	}

	public void setScroll(boolean isScroll) {
		this.isScroll = isScroll;
	}

	/**
	 * No-op while the header is already marked shown; otherwise animates the top margin back to 0.
	 */
	public void showHeaderView() {

		if (!isHeaderViewShowing) {
			smoothScrollTo(0);
		}
	}

	public void closeHeaderView() {

		// Because the flag only changes when an animation ends, every move past the threshold in
		// one drag calls this again and restarts the animation from the current margin.
		if (isHeaderViewShowing) {
			smoothScrollTo(-mHeaderViewHeight);

		}
	}

	public boolean isHeaderViewShow() {
		return isHeaderViewShowing;
	}

	/**
	 * The height passed here, not the view's measured height, sets how far closing moves the
	 * header.
	 */
	public void setHeaderView(View splitBar, int height) {
		mHeaderView = splitBar;
		mHeaderViewHeight = height;
		LogEx.d("views", "mHeaderViewHeight " + mHeaderViewHeight);
	}

	public void setFooterView(View footerView) {
		mFooterView = footerView;
	}

	/**
	 * With all three cleared, downward drags never show the header, because every branch then
	 * finds a null view.
	 */
	public void clearAddViews() {
		mScrollView = null;
		mAdapterViewLeft = null;
		mAdapterViewRight = null;
	}

	/**
	 * Views of any other type are ignored and leave the earlier registration in place.
	 */
	public void setScrollView(View view) {
		if (view instanceof ScrollView) {
			mScrollView = (ScrollView) view;
		}

	}

	/**
	 * The left view must be a ScrollView; other types are ignored and keep the earlier value.
	 */
	public void setLeftAdapterView(View view) {
		if (view instanceof ScrollView) {
			mAdapterViewLeft = (ScrollView) view;
		}

	}

	public void setRightAdapterView(View view) {
		if (view instanceof AdapterView<?>) {
			mAdapterViewRight = (AdapterView<?>) view;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mCallbacks != null) {

			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mCallbacks.onDownMotionEvent();
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:

				mCallbacks.onUpOrCancelMotionEvent();

				break;

			}
		}
		return super.onTouchEvent(ev);
	}

	private ScrollView mScrollView;

	@Override
	public int computeVerticalScrollRange() {

		return super.computeVerticalScrollRange();
	}

	/**
	 * Smooth scroll to position using the default duration of
	 * {@value #SMOOTH_SCROLL_DURATION_MS} ms.
	 * 
	 * @param scrollValue
	 *            - Position to scroll to
	 */
	private final void smoothScrollTo(int scrollValue) {
		smoothScrollTo(scrollValue, SMOOTH_SCROLL_DURATION_MS);
	}

	/**
	 * Smooth scroll to position using the default duration of
	 * {@value #SMOOTH_SCROLL_DURATION_MS} ms.
	 * 
	 * @param scrollValue
	 *            - Position to scroll to
	 * @param listener
	 *            - Listener for scroll
	 */
	protected final void smoothScrollTo(int scrollValue,
			PullToRefreshView.OnSmoothScrollFinishedListener listener) {
		smoothScrollTo(scrollValue, SMOOTH_SCROLL_DURATION_MS, 0, listener);
	}

	/**
	 * Smooth scroll to position using the longer default duration of
	 * {@value #SMOOTH_SCROLL_LONG_DURATION_MS} ms.
	 * 
	 * @param scrollValue
	 *            - Position to scroll to
	 */
	protected final void smoothScrollToLonger(int scrollValue) {
		smoothScrollTo(scrollValue, SMOOTH_SCROLL_LONG_DURATION_MS);
	}

	/**
	 * Updates the View so it is scrolled smoothly to the given Y
	 * scrollPosition.
	 * 
	 * @param scrollValue
	 *            - Position to scroll to
	 * @param duration
	 *            - Length of animation to use
	 */
	private final void smoothScrollTo(int scrollValue, long duration) {
		smoothScrollTo(scrollValue, duration, 0, null);
	}

	/**
	 * Updates the View so it is scrolled smoothly to the given Y
	 * scrollPosition.
	 * 
	 * @param newScrollValue
	 *            - Position to scroll to
	 * @param duration
	 *            - Length of animation to use
	 * @param delayMillis
	 *            - Delay before animation should begin
	 * @param listener
	 *            - Listener for scroll
	 */
	private final void smoothScrollTo(int newScrollValue, long duration,
			long delayMillis, PullToRefreshView.OnSmoothScrollFinishedListener listener) {

		// Stopping the previous runnable first keeps two animations from writing the margin at
		// once; the new one starts from wherever the old one left the margin.
		if (null != mCurrentSmoothScrollRunnable) {
			mCurrentSmoothScrollRunnable.stop();
		}

		// The header must already sit inside a RelativeLayout, since its params are cast to
		// RelativeLayout.LayoutParams, and its current top margin becomes the starting point.
		LayoutParams layoutParams = (LayoutParams) mHeaderView
				.getLayoutParams();
		final int oldScrollValue = layoutParams.topMargin;

		LogEx.d("views", "oldScrollValue:" + oldScrollValue);
		LogEx.d("views", "newScrollValue:" + newScrollValue);

		// Created before the runnable because the runnable copies this interpolator in its
		// constructor.
		if (null == mScrollAnimationInterpolator) {
			mScrollAnimationInterpolator = new LinearInterpolator();
		}

		mCurrentSmoothScrollRunnable = new SmoothScrollRunnable(
				oldScrollValue, newScrollValue, duration, listener);

		// A zero delay posts straight to the UI queue; that first run only records the start time.
		if (delayMillis > 0) {
			postDelayed(mCurrentSmoothScrollRunnable, delayMillis);
		} else {
			post(mCurrentSmoothScrollRunnable);
		}

	}

	/**
	 * @return Half the view's height, the limit for the header's top margin
	 */
	private int getMaximumPullScroll() {
		// Example: a layout 900 pixels tall gives 450, so a margin moving toward showing is
		// clamped to the range -450 to 450.
		return Math.round(getHeight() / 2f);
	}

	public void setCallbacks(Callbacks listener) {
		mCallbacks = listener;
	}

	/**
	 * Custom implementation of Runnable that allows easy controlling of Smooth
	 * Scrolling. Can be stopped easily by calling {@link #stop()}
	 * 
	 */
	final class SmoothScrollRunnable implements Runnable {
		private final Interpolator mInterpolator;
		private final int mScrollToY;
		private final int mScrollFromY;
		private final long mDuration;
		private PullToRefreshView.OnSmoothScrollFinishedListener mListener;

		private boolean mContinueRunning = true;
		private long mStartTime = -1;
		private int mCurrentY = -1;

		public SmoothScrollRunnable(int fromY, int toY, long duration,
				PullToRefreshView.OnSmoothScrollFinishedListener listener) {
			mScrollFromY = fromY;
			mScrollToY = toY;
			mInterpolator = mScrollAnimationInterpolator;
			mDuration = duration;
			mListener = listener;

		}

		@Override
		public void run() {

			/**
			 * Only set mStartTime if this is the first time we're starting,
			 * else actually calculate the Y delta
			 */
			if (mStartTime == -1) {
				mStartTime = System.currentTimeMillis();
			} else {

				/**
				 * Elapsed time in thousandths of the duration, clamped to
				 * [0, 1000]
				 */
				long normalizedTime = (1000 * (System.currentTimeMillis() - mStartTime))
						/ mDuration;
				normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

				// Example with the linear interpolator, hiding from 0 to -120 over 150 ms: after
				// 75 ms normalizedTime is 500, deltaY is round(120 * 0.5) = 60 and mCurrentY is
				// -60.
				final int deltaY = Math.round((mScrollFromY - mScrollToY)
						* mInterpolator
								.getInterpolation(normalizedTime / 1000f));
				mCurrentY = mScrollFromY - deltaY;

				int maximumPullScroll = getMaximumPullScroll();
				Log.d("views", "maximumPullScroll = " + maximumPullScroll);

				int value = Math.min(maximumPullScroll,
						Math.max(-maximumPullScroll, mCurrentY));
				LogEx.d("views", "value:" + value);
				LogEx.d("views", "deltaY:" + deltaY);

				LayoutParams layoutParams = (LayoutParams) mHeaderView
						.getLayoutParams();
				// A positive deltaY means the target lies below the start value, as when hiding;
				// then the unclamped position is written, while moves toward a higher margin
				// write the clamped value.
				if (deltaY > 0) {
					layoutParams.topMargin = mCurrentY;

				} else {
					layoutParams.topMargin = value;

				}

				mHeaderView.setLayoutParams(layoutParams);

				// Message 0 makes the handler invalidate this layout after each step.
				mHandler.sendEmptyMessage(0);

			}

			// If we're not at the target Y, keep going...

			LogEx.d("views", "mScrollToY:" + mScrollToY);
			LogEx.d("views", "mCurrentY:" + mCurrentY);
			// With the linear interpolator mCurrentY equals the target exactly once the full
			// duration has passed, which ends the loop; until then the runnable reposts itself for
			// the next animation frame.
			if (mContinueRunning && mScrollToY != mCurrentY) {
				ViewCompat.postOnAnimation(ObservableRelativeLayout.this, this);
			} else {

				// Any target other than 0 marks the header as hidden.
				if (mScrollToY == 0) {
					isHeaderViewShowing = true;
				} else {
					isHeaderViewShowing = false;

				}
				if (onHeaderViewShowListener != null) {
					onHeaderViewShowListener
							.onHeaderViewShow(isHeaderViewShowing);
				}

				if (null != mListener) {
					mListener.onSmoothScrollFinished();
				}
			}
		}

		public void stop() {
			// Clearing the flag and removing pending posts together mean neither a queued frame
			// nor the completion listeners run for this animation.
			mContinueRunning = false;
			removeCallbacks(this);
		}
	}

	public interface Callbacks {
		public void onDownMotionEvent();

		public void onScrollChanged(int scrollY);

		public void onUpOrCancelMotionEvent();
	}

	/**
	 * Bound to the thread that constructs this layout; it only invalidates the view.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			invalidate();
		};
	};

	private OnHeaderViewShowListener onHeaderViewShowListener;

	public void setOnHeaderViewShowListener(
			OnHeaderViewShowListener onHeaderViewShowListener) {
		this.onHeaderViewShowListener = onHeaderViewShowListener;
	}

	public interface OnHeaderViewShowListener {

		public void onHeaderViewShow(boolean isHeaderViewShow);

	}

}
