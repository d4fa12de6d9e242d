/*
 * Holds one mutable value of type T, null by default, behind plain get and put with no locking.
 */
package com.android.zcomponent.thread;

public class ThreadAccessor<T> {
	private T _item;

	public ThreadAccessor() {
		this(null);
	}

	public ThreadAccessor(T item) {
		_item = item;
	}

	public T get() {
		return _item;
	}

	public void put(T item) {
		_item = item;
	}
}
