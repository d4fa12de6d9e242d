/*
 * Callback interfaces taking one or two arguments; ThrowExceptionCallback lets invoke throw
 * checked exceptions.
 */
package com.android.zcomponent.delegate;

public interface Callback {

	public interface SingleParameterCallback<T> {
		void invoke(T arg);

		public interface ThrowExceptionCallback<T> {
			void invoke(T arg) throws Exception;
		}
	}

	public interface DoubleParameterCallback<A, B> {
		void invoke(A arg1, B arg2);
	}
}
