/*
 * Holds one process-wide executor and a static event that reports when pool threads are created,
 * start running and finish. Every thread comes from the custom factory, which wraps the runnable
 * it is given so that it fires Prepare, Execute and Complete. trace registers listeners, and
 * shutdown discards both the pool and the listeners.
 */
package com.android.zcomponent.thread;

import com.android.zcomponent.delegate.Event;
import com.android.zcomponent.delegate.Event.EventArgs;
import com.android.zcomponent.delegate.Event.EventHandler;
import com.android.zcomponent.delegate.Predicate.SingleParameterPredicate;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class ThreadService {
	private static Event<ExecuteEventArgs> _event = new Event<ExecuteEventArgs>();
	private static ExecutorService _service;
	private static ThreadFactory _factory = new ThreadFactory() {
		@Override
		public Thread newThread(final Runnable task) {
			// Executors pools hand the factory their own worker runnable, which runs queued tasks
			// in a loop. So Execute and Complete bracket a pool thread's life rather than each
			// submitted task, and Complete is skipped if run throws.
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					_event.fireEvent(this,
							new ExecuteEventArgs(ExecuteEventArgs.Stage.Execute, Thread.currentThread(), task));
					task.run();
					_event.fireEvent(this,
							new ExecuteEventArgs(ExecuteEventArgs.Stage.Complete, Thread.currentThread(), task));
				}
			});

			_event.fireEvent(this, new ExecuteEventArgs(ExecuteEventArgs.Stage.Prepare, thread, task));
			return thread;
		}
	};

	public static ExecutorService getExecutorService() {
		if (_service == null) {
			_service = Executors.newCachedThreadPool(_factory);
		}

		return _service;
	}

	public static ExecutorService getExecutorService(int size) {
		// The first caller picks the pool kind; later calls of either overload return that pool,
		// and size is then ignored.
		if (_service == null) {
			_service = Executors.newFixedThreadPool(size, _factory);
		}

		return _service;
	}

	public static Event<ExecuteEventArgs> getExecuteEvent() {
		return _event;
	}

	public static void trace(EventHandler<ExecuteEventArgs> handler) {
		_event.addEventHandler(handler);
	}

	public static void trace(EventHandler<ExecuteEventArgs> handler, SingleParameterPredicate<ExecuteEventArgs> predicate) {
		_event.addEventHandler(handler, predicate);
	}

	public static void shutdown() {
		// Lets tasks already submitted finish but accepts no new ones. The next getExecutorService
		// call builds a new pool, and all trace handlers are dropped.
		_service.shutdown();
		_service = null;

		_event.clearEventHandler();
		_event = new Event<ExecuteEventArgs>();
	}

	public static class ExecuteEventArgs extends EventArgs {
		public enum Stage {
			Prepare, Execute, Complete
		}

		private Stage _stage;
		private Thread _thread;
		private Runnable _runnable;

		private ExecuteEventArgs(Stage stage, Thread thread, Runnable runnable) {
			_stage = stage;
			_thread = thread;
			_runnable = runnable;
		}

		public Stage stage() {
			return _stage;
		}

		public Thread thread() {
			return _thread;
		}

		public Runnable runnable() {
			return _runnable;
		}
	}
}
