/*
 * Declares the asynchronous HTTP contract: send, download and upload each take a request object
 * plus callbacks and return a ThreadHandler typed on the Context that carries the exchange.
 * Request and response events are exposed as Event objects whose arguments wrap that Context
 * together with a mutable cancelled flag.
 */
package com.android.zcomponent.communication.http;

import com.android.zcomponent.delegate.Callback;
import com.android.zcomponent.delegate.Event;
import com.android.zcomponent.thread.ThreadHandler;

public interface Communicator {

	<T> ThreadHandler<Context> send(T requestParam,
			Callback.SingleParameterCallback.ThrowExceptionCallback<Context> complete,
			Callback.DoubleParameterCallback<Context, Exception> error);

	<T> ThreadHandler<Context> download(T requestParam, Callback.SingleParameterCallback<Progress> progress,
			Callback.SingleParameterCallback<Context> complete, Callback.DoubleParameterCallback<Context, Exception> error);

	<T> ThreadHandler<Context> upload(T requestParam, String key, Callback.SingleParameterCallback<Progress> progress,
			Callback.SingleParameterCallback<Context> complete, Callback.DoubleParameterCallback<Context, Exception> error);

	Event<RequestEventArgs> getRequestEvent();

	Event<ResponseEventArgs> getResponseEvent();

	/**
	 * Both subclasses start with cancelled false, and cancel(value) overwrites the flag, so a
	 * later listener can set it back to false.
	 */
	public static abstract class ActionEventArgs extends Event.EventArgs {
		private Context _context;
		private boolean _cancelled;

		public ActionEventArgs(Context httpContext, boolean cancelled) {
			_context = httpContext;
			_cancelled = cancelled;
		}

		public Context context() {
			return _context;
		}

		public boolean cancelled() {
			return _cancelled;
		}

		public void cancel(boolean value) {
			_cancelled = value;
		}
	}

	public static class RequestEventArgs extends ActionEventArgs {
		public RequestEventArgs(Context httpContext) {
			super(httpContext, false);
		}
	}

	public static class ResponseEventArgs extends ActionEventArgs {
		public ResponseEventArgs(Context httpContext) {
			super(httpContext, false);
		}
	}
}
