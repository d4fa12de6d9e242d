/*
 * Gallery that flings at a third of the normal horizontal speed and can advance itself on a timer.
 * setAutoScroll posts ImageRunnable after TIME ms. It picks the next index and sends MSG_UPDATE to
 * mhandler, which either selects that item or, when childCount is Integer.MAX_VALUE, fakes a
 * finger drag. The drag is a synthetic DOWN followed by TouchEventRunnable's MOVE events each
 * animation frame and then an UP. Real touches pause the timer on DOWN and restart it on UP or
 * CANCEL, as do the synthetic ones, and detaching from the window stops it.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.android.zcomponent.util.MyLayoutAdapter;

public class SlowerGallery extends Gallery {
	private static int MSG_UPDATE = 1;
	private static int MSG_TOUCH = 2;
	private long downTime;
	/**
	 * Delay in ms between automatic advances.
	 */
	private long TIME = 5000;
	private float handleX;
	private ImageRunnable mImageRunnable;
	private TouchEventRunnable mTouchEventRunnable;
	private boolean mbIsScrollEnable = true;
	public int childCount = 0;
	/**
	 * Defaults that init replaces: the fake drag starts at half the screen width, ends at a
	 * quarter, and moves one sixth of that span per frame.
	 */
	private float startX = 240, endX = 120, startY = 400, ratio = 20;

	public SlowerGallery(Context context) {
		super(context);
		init(context);
	}

	public SlowerGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SlowerGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mImageRunnable = new ImageRunnable();
		mTouchEventRunnable = new TouchEventRunnable();
		// Example: a 720px-wide screen gives startX 360, endX 180 and ratio 30.
		startX = (float) (MyLayoutAdapter.getInstance().getScreenWidth() / 2.0);
		endX = startX / 2;
		startY = (float) (MyLayoutAdapter.getInstance().getScreenHeight() / 2.0);
		ratio = (startX - endX) / 6;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only horizontal velocity is divided by 3, so flings travel a shorter distance.
		return super.onFling(e1, e2, velocityX / 3, velocityY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean flag = false;
		// While scrolling is disabled, neither method starts or stops auto-scroll, and neither
		// lets the Gallery see the event.
		if (isScrollEnable()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setAutoScroll(true);
				break;
			case MotionEvent.ACTION_DOWN:
				setAutoScroll(false);
				break;
			}
			flag = super.onInterceptTouchEvent(event);
		}
		return flag;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = false;
		if (isScrollEnable()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setAutoScroll(true);
				break;
			case MotionEvent.ACTION_DOWN:
				setAutoScroll(false);
				break;
			}
			flag = super.onTouchEvent(event);
		}

		return flag;
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		setAutoScroll(false);
	}

	public void setTranferformDurtion(long time) {
		TIME = time;
	}

	/**
	 * 0 disables auto-advance. Integer.MAX_VALUE selects the fake-drag mode with no wrap-around,
	 * and the timer repeats only above 2.
	 */
	public void setChildCount(int count) {
		this.childCount = count;
	}

	private class ImageRunnable implements Runnable {

		@Override
		public void run() {
			if (childCount != 0) {
				int cur_index = getSelectedItemPosition();
				cur_index = cur_index + 1;
				// For a finite count the index wraps to 0 after the last item; example: with 5
				// items, 4 + 1 = 5 becomes 0.
				if ((childCount != Integer.MAX_VALUE)
						&& cur_index > childCount - 1) {
					cur_index = 0;
				}
				Message msg = mhandler.obtainMessage(MSG_UPDATE, cur_index, 0);
				mhandler.sendMessage(msg);

			}
		}

	}

	private void handleTouchEvent() {
		handleX = startX;
		downTime = SystemClock.uptimeMillis();
		// This DOWN goes through onTouchEvent, which calls setAutoScroll(false) and cancels
		// pending callbacks, so the drag runnable is posted only after it.
		onTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, startX, startY, 0));
		this.post(mTouchEventRunnable);
	}

	private Handler mhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == MSG_UPDATE) {
				if (childCount == Integer.MAX_VALUE) {
					handleTouchEvent();
				} else {
					int cur_index = msg.arg1;
					setSelection(cur_index);
				}
				// Reposting here keeps the cycle going; with 2 or fewer items it advances once and
				// then waits until a touch release calls setAutoScroll again.
				if (childCount > 2) {
					mhandler.postDelayed(mImageRunnable, TIME);
				}
			} else if (msg.what == MSG_TOUCH) {
				invalidate();
			}
		}
	};

	public void setScrollEnable(boolean value) {
		mbIsScrollEnable = value;
	}

	public boolean isScrollEnable() {
		return mbIsScrollEnable;
	}

	public void setAutoScroll(boolean istrue) {
		if (istrue) {
			mhandler.removeCallbacks(mImageRunnable);
			mhandler.postDelayed(mImageRunnable, TIME);
		} else {
			mhandler.removeCallbacks(mImageRunnable);
			this.removeCallbacks(mTouchEventRunnable);
		}
	}

	private class TouchEventRunnable implements Runnable {

		@Override
		public void run() {
			MotionEvent event;
			// With the 720px example, MOVE events are sent at x = 360, 330, 300, 270, 240 and 210;
			// when x reaches 180 an UP ends the drag, and that UP restarts the timer.
			if (handleX <= endX) {
				onTouchEvent(event = MotionEvent.obtain(downTime,
						SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
						endX, startY, 0));
				event.recycle();
			} else {
				onTouchEvent(event = MotionEvent.obtain(downTime,
						SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
						handleX, startY, 0));
				event.recycle();
				mhandler.sendEmptyMessage(MSG_TOUCH);
				handleX = handleX - ratio;
				ViewCompat.postOnAnimation(SlowerGallery.this, this);

			}
		}
	};

}
