/*
 * Supplies the items of an array to WheelView as text. It holds a DataSetObservable that WheelView
 * registers with so it can redraw.
 */
package com.android.zcomponent.views.wheelview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * 数组滚轮适配器，每项显示 String.valueOf(item)
 */
public class ArrayWheelAdapter<T> {
	private final DataSetObservable mObservable = new DataSetObservable();
	private T[] mItems;

	public ArrayWheelAdapter(Context context, T[] items) {
		mItems = items;
	}

	public int getItemsCount() {
		// A null array counts as zero items.
		return mItems == null ? 0 : mItems.length;
	}

	public String getItemText(int index) {
		return String.valueOf(mItems[index]);
	}

	/**
	 * setItems does not notify observers. Call notifyDataChangedEvent or
	 * notifyDataInvalidatedEvent afterwards so a WheelView redraws.
	 */
	public void setItems(T[] items) {
		mItems = items;
	}

	public void notifyDataChangedEvent() {
		mObservable.notifyChanged();
	}

	public void notifyDataInvalidatedEvent() {
		mObservable.notifyInvalidated();
	}

	void registerDataSetObserver(DataSetObserver observer) {
		mObservable.registerObserver(observer);
	}

	void unregisterDataSetObserver(DataSetObserver observer) {
		mObservable.unregisterObserver(observer);
	}
}
