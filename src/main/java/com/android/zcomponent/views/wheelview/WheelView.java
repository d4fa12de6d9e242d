/*
 * A custom view that draws adapter items in a vertical column, with the current item at the centre
 * in the selected colour. Dragging shifts the drawn rows by mScrollOffset. On release, a small
 * movement counts as a tap on the row under the finger, while a larger one moves the current item
 * by the dragged distance plus a short fling projection. The adapter observer redraws on change
 * and requests layout on invalidation. Listeners are called from copies of their lists.
 */
package com.android.zcomponent.views.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：当前项居中，拖动或快速滑动切换当前项，点击某项报告该项
 */
public class WheelView extends View {
	/**
	 * The default height is this many rows. Drawing also covers one extra row above and below, so
	 * rows sliding in during a drag are visible.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<OnWheelClickedListener>();
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * 36 dp per row, fixed at construction. All position arithmetic divides by this value.
	 */
	private final int mItemHeight;
	private final int mTouchSlop;
	private ArrayWheelAdapter<?> mAdapter;
	private int mCurrentItem;
	private int mTextColor = Color.GRAY;
	private int mTextSelectedColor = Color.BLACK;
	private float mDownY;
	/**
	 * The pixel shift applied to the rows during a drag. It is reset to 0 on down, up and cancel.
	 */
	private float mScrollOffset;
	private VelocityTracker mVelocityTracker;

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			invalidate();
		}

		@Override
		public void onInvalidated() {
			requestLayout();
			invalidate();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		mItemHeight = (int) (36 * density);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mPaint.setTextSize(16 * density);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Moves the observer from the old adapter to the new one. mCurrentItem is not reset, and
	 * indexes outside the new adapter are simply skipped when drawing.
	 */
	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		mChangingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		mClickingListeners.add(listener);
	}

	public void setTextSelectedColor(int color) {
		mTextSelectedColor = color;
		invalidate();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	/** 无适配器或越界时忽略；当前项改变时通知 */
	public void setCurrentItem(int index) {
		// Setting the current index again does nothing, so listeners hear only real changes.
		if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount() || index == mCurrentItem) {
			return;
		}
		int old = mCurrentItem;
		mCurrentItem = index;
		invalidate();
		// Iterating over a copy lets a listener add listeners without a
		// ConcurrentModificationException.
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(mChangingListeners)) {
			listener.onChanged(this, old, index);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// resolveSize asks for five rows, for example 180 dp, but accepts a smaller exact or
		// AT_MOST bound from the parent.
		int height = resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mAdapter == null) {
			return;
		}
		float centerY = getHeight() / 2f;
		// Taking minus half the sum of descent and ascent lowers the baseline so the text is
		// vertically centred on the row's y.
		float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2;
		// With 5 visible rows, i runs from -3 to 3, and rows beyond the adapter's range are
		// skipped.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = mCurrentItem + i;
			if (index < 0 || index >= mAdapter.getItemsCount()) {
				continue;
			}
			mPaint.setColor(i == 0 ? mTextSelectedColor : mTextColor);
			canvas.drawText(mAdapter.getItemText(index), getWidth() / 2f, centerY + i * mItemHeight + mScrollOffset + textOffset, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || mAdapter == null) {
			return false;
		}
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			// Each new touch starts from zero offset.
			mScrollOffset = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			mScrollOffset = event.getY() - mDownY;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			float moved = event.getY() - mDownY;
			if (Math.abs(moved) < mTouchSlop) {
				// A tap is counted in rows from the centre. For example, with 36-pixel rows, a tap
				// 80 pixels below the centre rounds 2.22 to 2 and reports item current + 2, if
				// that item exists.
				int index = mCurrentItem + Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
				if (index >= 0 && index < mAdapter.getItemsCount()) {
					for (OnWheelClickedListener listener : new ArrayList<OnWheelClickedListener>(mClickingListeners)) {
						listener.onItemClicked(this, index);
					}
				}
			} else {
				mVelocityTracker.computeCurrentVelocity(1000);
				// 快速滑动按 0.1 秒的惯性多走几项
				float distance = moved + mVelocityTracker.getYVelocity() * 0.1f;
				// Dragging down, a positive distance, moves to earlier items. For example, 220
				// pixels with 36-pixel rows rounds 6.1 to 6, so current item 10 becomes 4, and the
				// result is then clamped to 0..count-1.
				int target = mCurrentItem - Math.round(distance / mItemHeight);
				setCurrentItem(Math.max(0, Math.min(mAdapter.getItemsCount() - 1, target)));
			}
			// fall through
		case MotionEvent.ACTION_CANCEL:
			// Up falls through to here, so both up and cancel drop the offset and recycle the
			// tracker, and the next down obtains a new one.
			mScrollOffset = 0;
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			invalidate();
			break;
		}
		// Returning true, including for the down event, keeps the rest of the gesture coming to
		// this view.
		return true;
	}
}
