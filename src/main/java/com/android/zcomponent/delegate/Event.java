/*
 * A list of handlers, each with an optional filter. fireEvent calls every handler whose filter
 * accepts the argument, on the calling thread and in the order they were added.
 */
package com.android.zcomponent.delegate;

import com.android.zcomponent.delegate.Predicate.SingleParameterPredicate;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件：按添加顺序同步通知各处理者
 */
public class Event<T> {
	/**
	 * Copy-on-write, so handlers may add or clear during fireEvent; that firing still walks the
	 * list as it was when it started.
	 */
	private final CopyOnWriteArrayList<Entry<T>> _handlers = new CopyOnWriteArrayList<Entry<T>>();

	public void addEventHandler(EventHandler<T> handler) {
		addEventHandler(handler, null);
	}

	public void addEventHandler(EventHandler<T> handler, SingleParameterPredicate<T> predicate) {
		// Duplicates are not checked; a handler added twice is called twice.
		_handlers.add(new Entry<T>(handler, predicate));
	}

	public void fireEvent(Object sender, T args) {
		for (Entry<T> entry : _handlers) {
			// A null predicate passes every argument; the predicate is checked again on each
			// firing.
			if (entry.predicate == null || entry.predicate.invoke(args)) {
				entry.handler.handle(sender, args);
			}
		}
	}

	public void clearEventHandler() {
		_handlers.clear();
	}

	private static class Entry<T> {
		final EventHandler<T> handler;
		final SingleParameterPredicate<T> predicate;

		Entry(EventHandler<T> handler, SingleParameterPredicate<T> predicate) {
			this.handler = handler;
			this.predicate = predicate;
		}
	}

	public static class EventArgs {
		public EventArgs() {
		}
	}

	public interface EventHandler<T> {
		void handle(Object sender, T args);
	}
}
