/*
 * Single-argument predicate interface, used to filter event handlers.
 */
package com.android.zcomponent.delegate;

public interface Predicate {

	public interface SingleParameterPredicate<T> {
		boolean invoke(T arg);
	}
}
