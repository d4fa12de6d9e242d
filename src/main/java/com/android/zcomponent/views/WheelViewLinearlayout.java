/*
 * Embeds three WheelView columns in a LinearLayout and reports their selection as three indices.
 * The constructor inflates the wheelview_linearlayout layout into this view, then finds the three
 * wheels in it and attaches listeners to them. Callers supply each column's items as an Object
 * array, which is wrapped in an ArrayWheelAdapter. A tap or a scroll on any wheel leads to a
 * private change method. That method reads the current index of all three wheels and passes them
 * to the registered OnItemChangeListener, if there is one. Columns can be hidden or shown, and
 * clear() drops the stored arrays and notifies each existing adapter.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.android.zcomponent.constant.ComponentR;
import com.android.zcomponent.views.wheelview.ArrayWheelAdapter;
import com.android.zcomponent.views.wheelview.OnWheelChangedListener;
import com.android.zcomponent.views.wheelview.OnWheelClickedListener;
import com.android.zcomponent.views.wheelview.WheelView;

/**
 * 自定义的根据给定的Object对象自动加载适配器的WheelView
 */
public class WheelViewLinearlayout extends LinearLayout {
	
	/**
	 * Kept so the adapter setters can build ArrayWheelAdapter instances after construction.
	 */
	private Context mContext;
	
	/**
	 * Left wheel, found by the year_picker_wheelview id. All three wheels are handled the same way
	 * and show whatever arrays the caller passes in.
	 */
	private WheelView mWheelViewYear;
	
	private WheelView mWheelViewMonth;
	
	private WheelView mWheelViewDay;

	/**
	 * Last array passed to setFirstViewAdapter; clear() sets it to null.
	 */
	private Object[] objectFirst;
	
	private Object[] objectSecond;
	
	private Object[] objectThird;
	
	private ArrayWheelAdapter<Object> firstAdapter;
	
	private ArrayWheelAdapter<Object> secondAdapter;
	
	private ArrayWheelAdapter<Object> thirdAdapter;
	
	private OnPopSureClickListener onSureClickListener;
	
	private OnItemChangeListener onPopItemChangeListener;

	public WheelViewLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The inflated tree must be attached before initOptionWindow runs. Its findViewById calls
		// search this view's children, so without it they would return null and the listener setup
		// would fail.
		addView(LayoutInflater.from(context).inflate(ComponentR.layout.wheelview_linearlayout, null),
				new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		this.mContext = context;

		initOptionWindow();
	}

	private void initOptionWindow() {

		mWheelViewYear = (WheelView) findViewById(ComponentR.id.year_picker_wheelview);
		mWheelViewMonth = (WheelView) findViewById(ComponentR.id.month_picker_wheelview);
		mWheelViewDay = (WheelView) findViewById(ComponentR.id.day_picker_wheelview);

		// A tap first moves the wheel to the tapped index, so the indices read by
		// onFirstItemChange already include the new one.
		mWheelViewYear.addClickingListener(new OnWheelClickedListener() {

			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				mWheelViewYear.setCurrentItem(itemIndex);
				onFirstItemChange();
			}
		});
		mWheelViewMonth.addClickingListener(new OnWheelClickedListener() {

			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				mWheelViewMonth.setCurrentItem(itemIndex);
				onSecondItemChange();
			}
		});
		mWheelViewDay.addClickingListener(new OnWheelClickedListener() {

			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				mWheelViewDay.setCurrentItem(itemIndex);
				onThirdItemChange();
			}
		});

		// Scroll changes report through the same private methods as taps, so the listener sees one
		// format for both.
		mWheelViewYear.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				onFirstItemChange();
			}
		});

		mWheelViewMonth.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				onSecondItemChange();
			}
		});

		mWheelViewDay.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				onThirdItemChange();
			}
		});

	}

	/**
	 * 隐藏第一个WheelView
	 */
	public void dismissWheelViewYear() {
		// GONE also frees the wheel's space in the layout, but its current index is still read and
		// reported by the change methods.
		mWheelViewYear.setVisibility(View.GONE);
	}

	/**
	 * 隐藏第二个WheelView
	 */
	public void dismissWheelViewMonth() {
		mWheelViewMonth.setVisibility(View.GONE);
	}

	/**
	 * 隐藏第三个WheelView
	 */
	public void dismissWheelViewDay() {
		mWheelViewDay.setVisibility(View.GONE);
	}

	/**
	 * 显示第三个WheelView
	 */
	public void showWheelViewDay() {
		mWheelViewDay.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置第一个WheelView的当前Index
	 * 
	 * @param position
	 */
	public void setFirstViewCurItem(int position) {
		mWheelViewYear.setCurrentItem(position);
	}

	/**
	 * 设置第二个WheelView的当前Index
	 * 
	 * @param position
	 */
	public void setSecondViewCurItem(int position) {
		mWheelViewMonth.setCurrentItem(position);
	}

	/**
	 * 设置第三个WheelView的当前Index
	 * 
	 * @param position
	 */
	public void setThirdViewCurItem(int position) {
		mWheelViewDay.setCurrentItem(position);
	}

	/**
	 * 获取第一个WheelView的当前Index
	 */
	public int getFirstViewCurItem() {
		return mWheelViewYear.getCurrentItem();
	}

	/**
	 * 获取第二个WheelView的当前Index
	 */
	public int getSecondViewCurItem() {
		return mWheelViewMonth.getCurrentItem();
	}

	/**
	 * 获取第三个WheelView的当前Index
	 */
	public int getThirdViewCurItem() {
		return mWheelViewDay.getCurrentItem();
	}

	/**
	 * 设置第一个WheelView的Adapter
	 * 
	 * @param objFirst
	 */
	public void setFirstViewAdapter(Object[] objFirst) {
		// Each call builds a new adapter over the given array and installs it on the wheel in
		// place of the previous one.
		objectFirst = objFirst;
		firstAdapter = new ArrayWheelAdapter<Object>(mContext, objectFirst);
		mWheelViewYear.setViewAdapter(firstAdapter);

	}

	/**
	 * 设置第二个WheelView的Adapter
	 * 
	 * @param objSecond
	 */
	public void setSecondViewAdapter(Object[] objSecond) {
		objectSecond = objSecond;
		secondAdapter = new ArrayWheelAdapter<Object>(mContext, objectSecond);
		mWheelViewMonth.setViewAdapter(secondAdapter);

	}

	/**
	 * 设置第三个WheelView的Adapter
	 * 
	 * @param objThird
	 */
	public void setThirdViewAdapter(Object[] objThird) {
		objectThird = objThird;
		thirdAdapter = new ArrayWheelAdapter<Object>(mContext, objectThird);
		mWheelViewDay.setViewAdapter(thirdAdapter);
	}

	/**
	 * 清除
	 */
	public void clear() {
		// Only this class's array references are dropped. The adapters stay installed on the
		// wheels and are only told to notify their observers.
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

	/**
	 * Reads all three indices at call time, not only the first, so the listener always gets the
	 * full current selection. Nothing happens when no listener is set. For example, with the
	 * wheels at 2, 0 and 5 the listener receives (2, 0, 5).
	 */
	private void onFirstItemChange() {
		if (onPopItemChangeListener != null) {
			int firstPosition = mWheelViewYear.getCurrentItem();
			int secondPosition = mWheelViewMonth.getCurrentItem();
			int thirdPosition = mWheelViewDay.getCurrentItem();
			onPopItemChangeListener.onPopItemChange(firstPosition, secondPosition, thirdPosition);
		}
	}

	/**
	 * Same report as onFirstItemChange, triggered by the second wheel.
	 */
	private void onSecondItemChange() {
		if (onPopItemChangeListener != null) {
			int firstPosition = mWheelViewYear.getCurrentItem();
			int secondPosition = mWheelViewMonth.getCurrentItem();
			int thirdPosition = mWheelViewDay.getCurrentItem();
			onPopItemChangeListener.onPopItemChange(firstPosition, secondPosition, thirdPosition);
		}
	}

	/**
	 * Same report again, triggered by the third wheel.
	 */
	private void onThirdItemChange() {
		if (onPopItemChangeListener != null) {
			int firstPosition = mWheelViewYear.getCurrentItem();
			int secondPosition = mWheelViewMonth.getCurrentItem();
			int thirdPosition = mWheelViewDay.getCurrentItem();
			onPopItemChangeListener.onPopItemChange(firstPosition, secondPosition, thirdPosition);
		}
	}

	/**
	 * 设置确认点击监听器
	 * 
	 * @param onSureClickListener
	 */
	public void setOnPopSureClickListener(OnPopSureClickListener onSureClickListener) {
		this.onSureClickListener = onSureClickListener;
	}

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

	public interface OnPopSureClickListener {

		public void onPopSureClick(Object first, Object second, Object third);
	}

}
