/*
 * Shows three WheelView columns in a PopupWindow. It reports live indices while the user scrolls
 * and the selected items when they confirm. The constructor inflates the time_wheel layout as the
 * window content, and initOptionWindow looks up the wheels, separator texts, buttons and selection
 * image and wires them together. A tap or scroll on any wheel reports all three current indices to
 * OnItemChangeListener. The sure button maps those indices onto the stored arrays and passes the
 * items to OnPopSureClickListener before closing the window. Every dismissal resets each wheel to
 * index 0, and each column's adapter is created once and afterwards refreshed in place.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.zcomponent.constant.ComponentR;
import com.android.zcomponent.views.wheelview.ArrayWheelAdapter;
import com.android.zcomponent.views.wheelview.OnWheelChangedListener;
import com.android.zcomponent.views.wheelview.OnWheelClickedListener;
import com.android.zcomponent.views.wheelview.WheelView;

/**
 * 自定义的根据给定的Object对象自动加载适配器的WheelView PopupWindow
 */
public class WheelViewPopupWindow extends PopupWindow {
	/**
	 * Needed after construction, when the first adapter for a column is built.
	 */
	private Context mContext;

	/**
	 * Separator text between the first and second wheels; it is hidden and shown together with the
	 * second wheel.
	 */
	private TextView mtvewFirstLine;
	/**
	 * Separator text between the second and third wheels; it is hidden and shown together with the
	 * third wheel.
	 */
	private TextView mtvewSecondLine;
	private WheelView mWheelViewFirst;
	private WheelView mWheelViewSecond;
	private WheelView mWheelViewThird;
	private Button mbtnCancel, mbtnSure;
	/**
	 * Image behind the centre row; setWheelViewSelectBg sets its background.
	 */
	private ImageView mimgvewSelectBg;

	/**
	 * Items for the first column, looked up by the wheel's current index on confirm. If the array
	 * is null, the confirm callback gets null for this column.
	 */
	private Object[] objectFirst;
	private Object[] objectSecond;
	private Object[] objectThird;
	/**
	 * Created on the first setFirstViewAdapter call and reused after that, so the refresh methods
	 * rely on it already existing.
	 */
	private ArrayWheelAdapter<Object> firstAdapter;
	private ArrayWheelAdapter<Object> secondAdapter;
	private ArrayWheelAdapter<Object> thirdAdapter;

	private OnPopSureClickListener onSureClickListener;
	private OnItemChangeListener onPopItemChangeListener;

	public WheelViewPopupWindow(Context context) {

		// The content view is inflated inside the super call, so getContentView in
		// initOptionWindow can find every child. The window spans the parent's width, wraps its
		// height and is focusable.
		super(LayoutInflater.from(context).inflate(ComponentR.layout.time_wheel, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.mContext = context;

		initOptionWindow();
	}

	private void initOptionWindow() {

		setBackgroundDrawable(new BitmapDrawable());// 设置空背景
		setFocusable(true);// 设置popWindow如果点击外面区域，便关闭。
		setTouchable(true); // 设置popupWindow可点击
		setOutsideTouchable(true); // 设置popupWindow外面可以点击

		// All lookups go through the content view, because a PopupWindow is not itself a View.
		View view = getContentView();
		mtvewFirstLine = (TextView) view.findViewById(ComponentR.id.tvew_first_line);
		mtvewSecondLine = (TextView) view.findViewById(ComponentR.id.tvew_second_line);
		mWheelViewFirst = (WheelView) view.findViewById(ComponentR.id.year_picker_wheelview);
		mWheelViewSecond = (WheelView) view.findViewById(ComponentR.id.month_picker_wheelview);
		mWheelViewThird = (WheelView) view.findViewById(ComponentR.id.day_picker_wheelview);
		mbtnCancel = (Button) view.findViewById(ComponentR.id.time_pop_cancel);
		mbtnSure = (Button) view.findViewById(ComponentR.id.time_pop_sure);
		mimgvewSelectBg = (ImageView) view.findViewById(ComponentR.id.time_pop_imgvew_select);

		mbtnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dismissWindow();
			}
		});

		mbtnSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The callback fires only if a listener is set, but the window closes either way.
				if (onSureClickListener != null) {
					int firstPosition = mWheelViewFirst.getCurrentItem();
					int secondPosition = mWheelViewSecond.getCurrentItem();
					int thirdPosition = mWheelViewThird.getCurrentItem();
					Object firstObject = null;
					Object secondObject = null;
					Object thirdObject = null;
					// A missing array or an index past its end gives null rather than an
					// exception. For example, with three items and index 5, firstObject stays
					// null.
					if (objectFirst != null && firstPosition < objectFirst.length) {
						firstObject = objectFirst[firstPosition];
					}
					if (objectSecond != null && secondPosition < objectSecond.length) {
						secondObject = objectSecond[secondPosition];
					}
					if (objectThird != null && thirdPosition < objectThird.length) {
						thirdObject = objectThird[thirdPosition];
					}
					// 第三个WheelView隐藏时不返回其选中项
					if (mWheelViewThird.getVisibility() == View.GONE) {
						// Only the third column is cleared this way. The first and second columns
						// still return their items when hidden.
						thirdObject = null;
					}
					onSureClickListener.onPopSureClick(firstObject, secondObject, thirdObject);
				}
				// Runs after the callback, so the dismiss listener's reset to index 0 comes only
				// after the selected items have been handed over.
				dismissWindow();
			}
		});

		mWheelViewFirst.addClickingListener(new OnWheelClickedListener() {

			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// A tap first moves the wheel to the tapped index, so the reported indices already
				// include the new one.
				mWheelViewFirst.setCurrentItem(itemIndex);
				onFirstItemChange();
			}
		});
		mWheelViewSecond.addClickingListener(new OnWheelClickedListener() {

			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				mWheelViewSecond.setCurrentItem(itemIndex);
				onSecondItemChange();
			}
		});
		mWheelViewThird.addClickingListener(new OnWheelClickedListener() {

			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				mWheelViewThird.setCurrentItem(itemIndex);
				onThirdItemChange();
			}
		});

		// Scroll changes report through the same private methods as taps.
		mWheelViewFirst.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				onFirstItemChange();
			}
		});

		mWheelViewSecond.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				onSecondItemChange();
			}
		});

		mWheelViewThird.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				onThirdItemChange();
			}
		});

		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				// Any dismissal, whether by a button, a touch outside or dismissWindow, puts every
				// wheel back at index 0, so the next showing starts at the first items.
				setFirstViewCurItem(0);
				setSecondViewCurItem(0);
				setThirdViewCurItem(0);

			}
		});
	}

	/**
	 * 设置WheelView中央选中Item的文字颜色
	 * 
	 * @param textSelectedColor
	 */
	public void setTextSelectedColor(int textSelectedColor) {
		// Applies one colour to all three wheels; no method here sets it per wheel.
		mWheelViewFirst.setTextSelectedColor(textSelectedColor);
		mWheelViewSecond.setTextSelectedColor(textSelectedColor);
		mWheelViewThird.setTextSelectedColor(textSelectedColor);
	}

	/**
	 * 设置取消按钮颜色
	 * 
	 * @param textSelectedColor
	 */
	public void setCancelTextColor(int textSelectedColor) {
		mbtnCancel.setTextColor(textSelectedColor);
	}

	/**
	 * 设置确定按钮颜色
	 * 
	 * @param textSelectedColor
	 */
	public void setSureTextColor(int textSelectedColor) {
		mbtnSure.setTextColor(textSelectedColor);
	}

	/**
	 * 设置WheelView中央选中Item的Bg
	 * 
	 */
	public void setWheelViewSelectBg(int resSrc) {
		// resSrc is a drawable resource id, applied as the background of the centre-row image.
		mimgvewSelectBg.setBackgroundResource(resSrc);
	}

	/**
	 * 隐藏第一个WheelView
	 */
	public void dismissWheelViewFirst() {
		// Unlike the other two, hiding the first wheel hides no separator text.
		mWheelViewFirst.setVisibility(View.GONE);
	}

	/**
	 * 隐藏第二个WheelView
	 */
	public void dismissWheelViewSecond() {
		mWheelViewSecond.setVisibility(View.GONE);
		mtvewFirstLine.setVisibility(View.GONE);
	}

	/**
	 * 隐藏第三个WheelView
	 */
	public void dismissWheelViewThird() {
		mWheelViewThird.setVisibility(View.GONE);
		mtvewSecondLine.setVisibility(View.GONE);
	}

	/**
	 * 显示第二个WheelView
	 */
	public void showWheelViewMonth() {
		mWheelViewSecond.setVisibility(View.VISIBLE);
		mtvewFirstLine.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示第三个WheelView
	 */
	public void showWheelViewDay() {
		mWheelViewThird.setVisibility(View.VISIBLE);
		mtvewSecondLine.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置第一个WheelView的当前Index
	 * 
	 * @param position
	 */
	public void setFirstViewCurItem(int position) {
		mWheelViewFirst.setCurrentItem(position);
	}

	/**
	 * 设置第二个WheelView的当前Index
	 * 
	 * @param position
	 */
	public void setSecondViewCurItem(int position) {
		mWheelViewSecond.setCurrentItem(position);
	}

	/**
	 * 设置第三个WheelView的当前Index
	 * 
	 * @param position
	 */
	public void setThirdViewCurItem(int position) {
		mWheelViewThird.setCurrentItem(position);
	}

	/**
	 * 获取第一个WheelView的当前Index
	 */
	public int getFirstViewCurItem() {
		return mWheelViewFirst.getCurrentItem();
	}

	/**
	 * 获取第二个WheelView的当前Index
	 */
	public int getSecondViewCurItem() {
		return mWheelViewSecond.getCurrentItem();
	}

	/**
	 * 获取第三个WheelView的当前Index
	 */
	public int getThirdViewCurItem() {
		return mWheelViewThird.getCurrentItem();
	}

	/**
	 * 设置第一个WheelView的Adapter
	 * 
	 * @param objFirst
	 */
	public void setFirstViewAdapter(Object[] objFirst) {
		// The array is stored before either branch, so the sure button maps indices onto the
		// newest items.
		objectFirst = objFirst;
		// The first call installs a new adapter on the wheel. Later calls keep that adapter and
		// only swap its items.
		if (firstAdapter == null) {
			firstAdapter = new ArrayWheelAdapter<Object>(mContext, objectFirst);
			mWheelViewFirst.setViewAdapter(firstAdapter);
		} else {
			refreshFirstAdapter(objectFirst);
		}
	}

	/**
	 * 设置第二个WheelView的Adapter
	 * 
	 * @param objSecond
	 */
	public void setSecondViewAdapter(Object[] objSecond) {
		objectSecond = objSecond;
		if (secondAdapter == null) {
			secondAdapter = new ArrayWheelAdapter<Object>(mContext, objectSecond);
			mWheelViewSecond.setViewAdapter(secondAdapter);
		} else {
			refreshSecondAdapter(objectSecond);
		}

	}

	/**
	 * 设置第三个WheelView的Adapter
	 * 
	 * @param objThird
	 */
	public void setThirdViewAdapter(Object[] objThird) {
		objectThird = objThird;
		if (thirdAdapter == null) {
			thirdAdapter = new ArrayWheelAdapter<Object>(mContext, objectThird);
			mWheelViewThird.setViewAdapter(thirdAdapter);
		} else {
			refreshThirdAdapter(objectThird);
		}
	}

	/**
	 * 刷新第三个Adapter
	 * 
	 * @param objThird
	 */
	public void refreshThirdAdapter(Object[] objThird) {

		// Requires setThirdViewAdapter to have run once, because thirdAdapter is null before that.
		// It does not update objectThird, so confirm keeps mapping onto the array last passed to
		// setThirdViewAdapter.
		thirdAdapter.setItems(objThird);
		// Observers receive an invalidated event and then a changed event, both after the new
		// items are in place.
		thirdAdapter.notifyDataInvalidatedEvent();
		thirdAdapter.notifyDataChangedEvent();
	}

	/**
	 * 刷新第二个Adapter
	 * 
	 * @param objSecond
	 */
	public void refreshSecondAdapter(Object[] objSecond) {

		// Same precondition as refreshThirdAdapter: setSecondViewAdapter must have run once, and
		// objectSecond is left unchanged.
		secondAdapter.setItems(objSecond);
		secondAdapter.notifyDataInvalidatedEvent();
		secondAdapter.notifyDataChangedEvent();
	}

	/**
	 * 刷新第一个Adapter
	 * 
	 * @param objFirst
	 */
	public void refreshFirstAdapter(Object[] objFirst) {
		// Same precondition as refreshThirdAdapter: setFirstViewAdapter must have run once, and
		// objectFirst is left unchanged.
		firstAdapter.setItems(objFirst);
		firstAdapter.notifyDataInvalidatedEvent();
		firstAdapter.notifyDataChangedEvent();
	}

	/**
	 * 清除
	 */
	public void clear() {
		// After clearing, confirm passes null for every column because its null checks fail, while
		// the wheels keep their adapters. A later set*ViewAdapter call refreshes those adapters
		// instead of creating new ones.
		objectFirst = null;
		objectSecond = null;
		objectThird = null;
		if (firstAdapter != null) {
			firstAdapter.notifyDataChangedEvent();
		}
		if (secondAdapter != null) {
			secondAdapter.notifyDataChangedEvent();
		}
		if (thirdAdapter != null) {
			thirdAdapter.notifyDataChangedEvent();
		}
	}

	private void onFirstItemChange() {
		// Reads all three indices at call time, so the listener always gets the full current
		// selection. For example, with the wheels at 1, 3 and 0 it receives (1, 3, 0).
		if (onPopItemChangeListener != null) {
			int firstPosition = mWheelViewFirst.getCurrentItem();
			int secondPosition = mWheelViewSecond.getCurrentItem();
			int thirdPosition = mWheelViewThird.getCurrentItem();
			onPopItemChangeListener.onPopItemChange(firstPosition, secondPosition, thirdPosition);
		}
	}

	private void onSecondItemChange() {
		// Same report as onFirstItemChange, triggered by the second wheel.
		if (onPopItemChangeListener != null) {
			int firstPosition = mWheelViewFirst.getCurrentItem();
			int secondPosition = mWheelViewSecond.getCurrentItem();
			int thirdPosition = mWheelViewThird.getCurrentItem();
			onPopItemChangeListener.onPopItemChange(firstPosition, secondPosition, thirdPosition);
		}
	}

	private void onThirdItemChange() {
		// Same report again, triggered by the third wheel.
		if (onPopItemChangeListener != null) {
			int firstPosition = mWheelViewFirst.getCurrentItem();
			int secondPosition = mWheelViewSecond.getCurrentItem();
			int thirdPosition = mWheelViewThird.getCurrentItem();
			onPopItemChangeListener.onPopItemChange(firstPosition, secondPosition, thirdPosition);
		}
	}

	/**
	 * 显示WheelViewPopupWindow，在中间位置显示该窗口
	 */
	public void showWindow(View v) {
		// Calls made while the window is already visible do nothing, so it is neither moved nor
		// updated.
		if (!isShowing()) {
			// v only supplies the window token; the position comes from the gravity with zero
			// offsets.
			showAtLocation(v, Gravity.CENTER, 0, 0);
			update();
		}
	}

	/**
	 * 显示WheelViewPopupWindow，在底部位置显示该窗口
	 */
	public void showWindowBottom(View v) {
		if (!isShowing()) {
			showAtLocation(v, Gravity.BOTTOM, 0, 0);
			update();
		}
	}

	/**
	 * 隐藏窗口
	 */
	public void dismissWindow() {
		// Triggers the dismiss listener set in initOptionWindow, which resets all three wheels to
		// index 0.
		dismiss();
	}

	/**
	 * 设置确认点击监听器
	 * 
	 * @param onSureClickListener
	 */
	public void setOnPopSureClickListener(OnPopSureClickListener onSureClickListener) {
		this.onSureClickListener = onSureClickListener;
	}

	/**
	 * 设置滚轮选择事件监听器
	 * 
	 * @param onItemChangeListener
	 */
	public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
		// Passing null stops the reports, because each change method checks for a listener first.
		this.onPopItemChangeListener = onItemChangeListener;
	}

	/**
	 * Receives positions, not items; callers map them back to their own arrays.
	 */
	public interface OnItemChangeListener {
		public void onPopItemChange(int first, int second, int third);
	}

	/**
	 * The third argument is null when the third wheel is GONE. Any argument is null when its array
	 * is missing or shorter than the selected index.
	 */
	public interface OnPopSureClickListener {

		public void onPopSureClick(Object first, Object second, Object third);
	}

}
