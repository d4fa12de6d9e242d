/*
 * Runs one task on the shared ThreadService pool and tracks its lifecycle through a state-change
 * event. start fires Prepare; the worker then fires Run, invokes the task and the complete
 * callback, and ends in Complete or Exception. stop and close cancel the submitted future. The
 * synchronizer is set when the worker finishes, is stopped or is closed, so callers can block on
 * synchronizer().sync() until then.
 */
package com.android.zcomponent.thread;

import com.android.zcomponent.communication.http.Status;
import com.android.zcomponent.communication.http.implement.HttpContext;
import com.android.zcomponent.communication.http.implement.HttpStatus;
import com.android.zcomponent.delegate.Callback.SingleParameterCallback;
import com.android.zcomponent.delegate.Callback.SingleParameterCallback.ThrowExceptionCallback;
import com.android.zcomponent.delegate.Event;
import com.android.zcomponent.delegate.Event.EventArgs;
import com.android.zcomponent.delegate.Event.EventHandler;

import java.net.HttpURLConnection;
import java.util.concurrent.Future;

public class ThreadHandler<TContext> {
	private ThreadSynchronizer _synchronizer = new ThreadSynchronizer();
	private State _state;
	private TContext _context;
	private Exception _error;
	private HttpURLConnection _connection;

	private ThrowExceptionCallback<ThreadHandler<TContext>> _start;
	private ThrowExceptionCallback<ThreadHandler<TContext>> _complete;
	private SingleParameterCallback<ThreadHandler<TContext>> _stop;
	private SingleParameterCallback<ThreadHandler<TContext>> _exception;

	private Event<StateChangeEventArgs> _event = new Event<StateChangeEventArgs>();

	public ThreadHandler(final TContext context, final ThrowExceptionCallback<ThreadHandler<TContext>> task,
			final ThrowExceptionCallback<ThreadHandler<TContext>> complete,
			final SingleParameterCallback<ThreadHandler<TContext>> exception) {
		_context = context;
		_start = task;
		_complete = complete;
		_exception = exception;

		// This handler is the only writer of the state, so state() returns the last fired new
		// state. It is null before start.
		_event.addEventHandler(new EventHandler<StateChangeEventArgs>() {
			@Override
			public void handle(Object sender, StateChangeEventArgs args) {
				_state = args.newState();
			}
		});
	}

	public ThreadSynchronizer synchronizer() {
		return _synchronizer;
	}

	public TContext context() {
		return _context;
	}

	public State state() {
		return _state;
	}

	public Exception Error() {
		return _error;
	}

	public HttpURLConnection connection() {
		return _connection;
	}

	public void setConnection(HttpURLConnection connection) {
		_connection = connection;
	}

	public Event<StateChangeEventArgs> getStateChangeEvent() {
		return _event;
	}

	public void start() {
		// A second start while pending or running is ignored. After Stop, Complete or Exception
		// the task can run again.
		if (_state == State.Prepare || _state == State.Run) {
			return;
		}

		_event.fireEvent(this, new StateChangeEventArgs(_state, State.Prepare));

		final Future<?> future = ThreadService.getExecutorService().submit(new Runnable() {
			@Override
			public void run() {
				_event.fireEvent(ThreadHandler.this, new StateChangeEventArgs(_state, State.Run));
				// The count is reset on the worker so that a set from an earlier run does not
				// release waiters for this one.
				_synchronizer.reset();
				try {
					_start.invoke(ThreadHandler.this);
					if (_complete != null) {
						_complete.invoke(ThreadHandler.this);
					}
					// A stop() during the task moves the state to Stop, so Complete is not fired
					// afterwards.
					if (_state == State.Run) {
						_event.fireEvent(ThreadHandler.this, new StateChangeEventArgs(_state, State.Complete));
					}
				} catch (Exception e) {
					e.printStackTrace();
					_error = e;
					// When a connection was set, the HTTP code and message are copied into the
					// context's status; the cast requires the context to be an HttpContext.
					if (_connection != null) {
						try {
							HttpContext response = (HttpContext) context();
							HttpStatus status = (HttpStatus) response._status;
							status._code = _connection.getResponseCode();
							status._message = _connection.getResponseMessage();

							// An Unauthorized response counts as completion: the complete callback
							// runs, Complete is fired, and the exception callback is skipped.
							if (status._code == Status.Unauthorized) {
								if (_complete != null) {
									_complete.invoke(ThreadHandler.this);
								}
								if (_state == State.Run) {
									_event.fireEvent(ThreadHandler.this, new StateChangeEventArgs(_state,
											State.Complete));
								}

								_synchronizer.set();
								return;
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					if (_exception != null) {
						_exception.invoke(ThreadHandler.this);
					}

					_event.fireEvent(ThreadHandler.this, new StateChangeEventArgs(_state, State.Exception));
				}

				// Reached after normal completion or the exception path, and wakes every thread
				// waiting in sync().
				_synchronizer.set();
			}
		});

		// Created after submission; cancel(true) interrupts the worker if it is running.
		_stop = new SingleParameterCallback<ThreadHandler<TContext>>() {
			@Override
			public void invoke(ThreadHandler<TContext> arg) {
				future.cancel(true);
			}
		};
	}

	public synchronized void stop() {
		if (_state == State.Run) {
			// The synchronizer is set before the Stop event and the cancel, so waiters wake even
			// if the task ignores the interrupt.
			_synchronizer.set();
			_event.fireEvent(this, new StateChangeEventArgs(_state, State.Stop));
			_stop.invoke(this);
		}
	}

	/**
	 * Makes the handler close itself once it reaches Complete or Exception.
	 */
	public void release() {
		_event.addEventHandler(new EventHandler<StateChangeEventArgs>() {
			@Override
			public void handle(Object sender, StateChangeEventArgs args) {
				if (args.newState() == State.Complete || args.newState() == State.Exception) {
					close();
				}
			}
		});
	}

	/**
	 * Wakes any waiters and drops the callbacks and connection. If start was called, it cancels
	 * the future and fires Stop, then removes all state handlers, leaving the event and
	 * synchronizer null.
	 */
	public void close() {
		if (_synchronizer != null) {
			_synchronizer.set();
			_synchronizer = null;
		}

		_start = null;
		_complete = null;
		_connection = null;

		if (_stop != null) {
			_stop.invoke(this);
			_stop = null;

			if (_event != null) {
				_event.fireEvent(this, new StateChangeEventArgs(_state, State.Stop));
			}
		}

		_exception = null;

		if (_event != null) {
			_event.clearEventHandler();
			_event = null;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		close();
	}

	public enum State {
		Prepare, Run, Stop, Complete, Exception
	}

	public static class StateChangeEventArgs extends EventArgs {
		private State _oldState;
		private State _newState;

		public StateChangeEventArgs(State oldState, State newState) {
			_oldState = oldState;
			_newState = newState;
		}

		public State oldState() {
			return _oldState;
		}

		public State newState() {
			return _newState;
		}
	}
}
