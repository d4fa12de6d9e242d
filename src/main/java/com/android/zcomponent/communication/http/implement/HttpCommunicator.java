/*
 * Builds HTTP requests from annotated objects and runs them on background ThreadHandlers, offering
 * a plain send, a download split into parallel segments and a multipart upload. load reads the
 * host, portal, header and parameter annotations into an HttpContext holding the URI, headers,
 * method and encoded body, and each instance method passes that context straight to the matching
 * static method. Every static operation fires the shared request event before starting its
 * handler, so a listener that cancels it keeps the request from starting. It fires the shared
 * response event before the complete callback, and cancelling that event suppresses the callback.
 * Timeout, buffer size and segment count are static settings read when each request runs.
 */
package com.android.zcomponent.communication.http.implement;

import android.util.Log;

import com.android.zcomponent.communication.http.Communicator;
import com.android.zcomponent.communication.http.Context;
import com.android.zcomponent.communication.http.Context.Attribute;
import com.android.zcomponent.communication.http.Context.Method;
import com.android.zcomponent.communication.http.Progress;
import com.android.zcomponent.communication.http.annotation.HttpHeader;
import com.android.zcomponent.communication.http.annotation.HttpHost;
import com.android.zcomponent.communication.http.annotation.HttpParameter;
import com.android.zcomponent.communication.http.annotation.HttpPortal;
import com.android.zcomponent.delegate.Callback.DoubleParameterCallback;
import com.android.zcomponent.delegate.Callback.SingleParameterCallback;
import com.android.zcomponent.delegate.Callback.SingleParameterCallback.ThrowExceptionCallback;
import com.android.zcomponent.delegate.Event;
import com.android.zcomponent.delegate.Event.EventHandler;
import com.android.zcomponent.thread.ThreadAccessor;
import com.android.zcomponent.thread.ThreadHandler;
import com.android.zcomponent.thread.ThreadHandler.State;
import com.android.zcomponent.thread.ThreadHandler.StateChangeEventArgs;
import com.android.zcomponent.thread.ThreadSynchronizer;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpCommunicator implements Communicator {
	public final static String TAG = HttpCommunicator.class.getSimpleName();
	/**
	 * When true, send prints the URI, body, headers and response body to standard output, and
	 * download and upload write start, end and response lines through android.util.Log.
	 */
	public static boolean IS_DEBUG_LEVEL = true;

	/**
	 * Connect and read timeout in milliseconds, applied to each HttpURLConnection opened by send
	 * and by every download segment; upload's DefaultHttpClient is not given it.
	 */
	private static int _timeout = 30000;

	public static int getTimeout() {
		return _timeout;
	}

	public static void setTimeout(int value) {
		_timeout = value;
	}

	/**
	 * Size of the read buffers in send and download and of the skip buffer; it also caps the
	 * initial capacity of each segment's output buffer.
	 */
	private static int _bufferSize = 1024;

	public static int getBufferSize() {
		return _bufferSize;
	}

	public static void setBufferSize(int value) {
		_bufferSize = value;
	}

	/**
	 * Number of segments download splits a body into, each fetched on its own thread; the value is
	 * copied when a download starts, so later changes do not affect a running one.
	 */
	private static int _threadCount = 1;

	public static int getThreadCount() {
		return _threadCount;
	}

	public static void setThreadCount(int value) {
		_threadCount = value;
	}

	/**
	 * Retry limit compared with a segment's attempt count: with the value 1, a segment whose
	 * response is not 200 is fetched once more, and a second failure (attempts 2 > 1) fails the
	 * whole download.
	 */
	private static int _attemptCount = 1;

	/**
	 * Static, so every instance and every static call share these listeners; request listeners can
	 * cancel before a thread starts, response listeners can cancel the complete callback.
	 */
	private final static Event<RequestEventArgs> _requestEvent = new Event<RequestEventArgs>();
	private final static Event<ResponseEventArgs> _responseEvent = new Event<ResponseEventArgs>();

	/**
	 * Merges headers from the object and its host, and turns parameters into a query string for
	 * GET or body bytes for POST; the portal's encoder, if any, runs last. On any exception the
	 * exception callback receives the partly built context, which is null if the failure came
	 * before it was created, and that same value is returned.
	 */
	public static Context load(Object annotation, DoubleParameterCallback<Context, Exception> exception) {
		HttpContext result = null;

		try {
			Class<?> clazz = annotation.getClass();

			HttpHost.Helper.Annotation host = HttpHost.Helper.getAnnotation(clazz);
			List<HttpHeader.Helper.Annotation> headers = HttpHeader.Helper.getAnnotation(annotation);
			// Host headers come after the object's own, so for a duplicate name the host value is
			// written last and wins in the maps below.
			headers.addAll(host.headers());
			HttpPortal.Helper.Annotation portal = HttpPortal.Helper.getAnnotation(clazz);
			List<HttpParameter.Helper.Annotation> parameters = HttpParameter.Helper.getAnnotation(annotation);

			result = new HttpContext();
			// The host URI and portal path are joined directly, with no separator added between
			// them.
			result._uri = host.uri() + portal.path();

			// Both method groups exist before the loop so its puts never meet a missing map; they
			// hold GET and POST header sets whatever method the portal uses.
			result._headerGroups.put(Method.Get.ordinal(), new HashMap<String, String>());
			result._headerGroups.put(Method.Post.ordinal(), new HashMap<String, String>());
			// Each header is tested three times: _headers takes Common headers and those whose
			// type prints the same as the portal's method, while each group takes Common headers
			// and those matching its own method, so under a Post portal a Get header lands only in
			// the Get group.
			for (HttpHeader.Helper.Annotation header : headers) {
				// common header and portal type

				if (header.type() == HttpHeader.Type.Common || header.type().toString().equals(portal.method().toString()))
					result._headers.put(header.name(), header.value());

				if (header.type() == HttpHeader.Type.Common || header.type().toString().equals(Method.Get.toString()))
					result._headerGroups.get(Method.Get.ordinal()).put(header.name(), header.value());

				if (header.type() == HttpHeader.Type.Common || header.type().toString().equals(Method.Post.toString()))
					result._headerGroups.get(Method.Post.ordinal()).put(header.name(), header.value());
			}

			for (HttpParameter.Helper.Annotation parameter : parameters) {
				// Optional parameters and those with an empty value are left out of both the flat
				// map and the groups.
				if (parameter.optional() || "".equals(parameter.value()))
					continue;

				// The flat map is keyed by the Gson @SerializedName value when the backing field
				// has one, so the wire name can differ from the field name; the group maps always
				// use the plain parameter name.
				SerializedName sname = parameter.field().getAnnotation(SerializedName.class);
				if (null != sname) {
					result._parameters.put(sname.value(), parameter.value());
				} else {
					result._parameters.put(parameter.name(), parameter.value());
				}

				// Groups are made on first use, keyed by group; a repeated name within a group
				// overwrites the earlier value.
				Map<String, String> datas = result._parameterGroups.get(parameter.group());
				if (null == datas) {
					datas = new HashMap<String, String>();
					result._parameterGroups.put(parameter.group(), datas);
				}
				datas.put(parameter.name(), parameter.value());
			}

			result._method = portal.method();
			result._encoding = portal.encoding();
			result._annotation = annotation;

			// For GET the encoded parameter string follows the portal's separator in the URI.
			if (portal.method() == Method.Get)
				result._uri += portal.separator() + result.parameter();

			// For POST the same string becomes the body bytes in the portal's encoding; other
			// methods get neither query nor body.
			if (portal.method() == Method.Post)
				result._data = result.parameter().getBytes(result._encoding);

			// Running after URI, body, method and annotation are set lets the encoder see, and
			// rewrite, the finished context.
			if (null != portal.encoder())
				portal.encoder().encode(result);
		} catch (Exception ex) {
			if (null != exception)
				exception.invoke(result, ex);
		}

		return result;
	}

	/**
	 * The handler's context starts as an empty HttpContext and ends up holding the response. A
	 * null request, which load returns when it fails before creating its context, yields null
	 * without calling any callback; otherwise the handler is returned even if a request listener
	 * cancelled it and it never started.
	 */
	public static ThreadHandler<Context> send(final Context request, final ThrowExceptionCallback<Context> complete, final DoubleParameterCallback<Context, Exception> exception) {
		ThreadHandler<Context> threadHandler = null;

		if (null != request) {
			threadHandler = new ThreadHandler<Context>(new HttpContext(), new ThrowExceptionCallback<ThreadHandler<Context>>() {
				public void invoke(ThreadHandler<Context> threadHandler) throws Exception {
					// Setting the context from the request first means the exception callback gets
					// a context carrying the request even if the connection fails below.
					threadHandler.context().set(request);

					URL url = new URL(request.uri());

					HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
					// The enum's text is upper-cased because HttpURLConnection expects names such
					// as GET and POST, e.g. Post becomes POST.
					String method = request.method().toString().toUpperCase(Locale.getDefault());
					httpURLConnection.setRequestMethod(method);
					httpURLConnection.setConnectTimeout(_timeout);
					httpURLConnection.setReadTimeout(_timeout);

					if (IS_DEBUG_LEVEL) {
						System.out.println("-------requesting  start---------");
						System.out.println("send Uri:" + request.uri());
						if (request.data() != null) {
							System.out.println("send data:" + new String(request.data()));
						}
						System.out.println("send headers:" + request.headers());
					}

					// With the process-wide default cookie handler set to null, no cookies are
					// stored or added automatically; the setting is global and stays in effect for
					// other connections.
					CookieHandler.setDefault(null);

					// A request header is set only when the connection has no non-empty value for
					// that name yet.
					for (String key : request.headers().keySet()) {
						String value = httpURLConnection.getRequestProperty(key);
						if (null == value || 0 == value.length())
							httpURLConnection.setRequestProperty(key, request.headers().get(key));
					}

					httpURLConnection.setDoInput(true);
					httpURLConnection.setUseCaches(true);

					// A body enables output and disables caching; the stream is written, flushed
					// and closed before any response header or code is read, since reading them
					// ends the request phase.
					if (request.data() != null) {
						httpURLConnection.setDoOutput(true);
						httpURLConnection.setUseCaches(false);
						httpURLConnection.getOutputStream().write(request.data());
						httpURLConnection.getOutputStream().flush();
						httpURLConnection.getOutputStream().close();
					}

					threadHandler.setConnection(httpURLConnection);

					HttpContext context = (HttpContext) threadHandler.context();
					context.set(request);
					context.headers().clear();
					// Response headers replace the request headers in the context; several values
					// are joined with a semicolon after each, so values a and b become a;b; while
					// a single value is stored as is.
					for (String key : httpURLConnection.getHeaderFields().keySet()) {
						List<String> valueList = httpURLConnection.getHeaderFields().get(key);
						if (valueList.size() > 1) {
							String value = new String();
							for (String v : valueList)
								value += v + ";";

							context.headers().put(key, value);
						} else {
							context.headers().put(key, httpURLConnection.getHeaderField(key));
						}
					}

					HttpStatus status = (HttpStatus) context._status;
					status._code = httpURLConnection.getResponseCode();
					status._message = httpURLConnection.getResponseMessage();

					InputStream in = null;
					// Only 200 reads the normal stream; every other code, including other 2xx
					// codes, reads the error stream, and when that is null the context keeps no
					// body.
					if (status._code == HttpURLConnection.HTTP_OK)
						in = httpURLConnection.getInputStream();
					else
						in = httpURLConnection.getErrorStream();

					if (null != in) {
						ByteArrayOutputStream outStream = new ByteArrayOutputStream();
						byte[] buffer = new byte[_bufferSize];
						int len = 0;
						// A read returning 0 or -1 ends the loop; the whole body is buffered in
						// memory one buffer at a time.
						while ((len = in.read(buffer, 0, buffer.length)) > 0)
							outStream.write(buffer, 0, len);

						context._data = outStream.toByteArray();

						if (IS_DEBUG_LEVEL) {
							System.out.println("send response data:" + new String(context._data));
							System.out.println("-------requesting  end---------");
						}

						outStream.close();
						in.close();
					}
				}
			}, new ThrowExceptionCallback<ThreadHandler<Context>>() {
				public void invoke(ThreadHandler<Context> threadHandler) throws Exception {
					// Any status, including errors, reaches complete here; the response listeners
					// see the filled context first and can cancel the callback.
					ResponseEventArgs args = new ResponseEventArgs(threadHandler.context());
					_responseEvent.fireEvent(threadHandler, args);

					if (!args.cancelled())
						complete.invoke(threadHandler.context());
				}
			}, new SingleParameterCallback<ThreadHandler<Context>>() {
				public void invoke(ThreadHandler<Context> threadHandler) {
					// Receives the handler's context and the error the handler recorded; the
					// exception callback is optional.
					if (null != exception)
						exception.invoke(threadHandler.context(), threadHandler.Error());
				}
			});

			// The handler is the event's sender, so a listener can inspect it and cancel before
			// the thread starts.
			RequestEventArgs args = new RequestEventArgs(request);
			_requestEvent.fireEvent(threadHandler, args);
			if (!args.cancelled())
				threadHandler.start();
		}

		return threadHandler;
	}

	/**
	 * One segment of a download: it issues the full request itself but keeps only the bytes from
	 * its start to its end offset, its share of the total length. The timer in download reads the
	 * progress fields from another thread while this task writes them.
	 */
	private static class DownloadTask {
		private Context _request;
		private Context _response;
		/**
		 * _number is the zero-based segment index and _count the number of segments.
		 */
		private int _number;
		private int _count;

		/**
		 * _bytes counts bytes kept in the current attempt and resets each attempt; _totalBytes is
		 * the whole Content-Length, not the slice size; _attempts counts download calls.
		 */
		private int _bytes;
		private int _totalBytes;
		private int _attempts;

		public DownloadTask(Context request, int number, int count) {
			_request = request;
			_number = number;
			_count = count;
		}

		public int bytes() {
			return _bytes;
		}

		public int totalBytes() {
			return _totalBytes;
		}

		public int attempts() {
			return _attempts;
		}

		public Context response() {
			return _response;
		}

		/**
		 * Discards bytes by reading them, because each task receives the body from its first byte;
		 * returns how many were skipped, fewer than n only if the stream ends first, and 0 at once
		 * for zero or negative n.
		 */
		private long skip(InputStream in, long n) throws Exception {
			long remaining = n;
			int nr;
			byte[] skipBuffer = new byte[_bufferSize];
			if (n <= 0)
				return 0;

			while (remaining > 0) {
				// Each read takes at most the buffer size or what remains, so no byte past the
				// slice start is consumed.
				nr = in.read(skipBuffer, 0, (int) Math.min(_bufferSize, remaining));
				if (nr < 0)
					break;

				remaining -= nr;
			}

			return n - remaining;
		}

		/**
		 * One attempt: reset the kept count, open a new connection, record status and headers in a
		 * fresh response context and, on 200, read this task's slice into it. A non-200 reply
		 * leaves _response without a body for the caller to judge.
		 */
		public void download() throws Exception {
			_bytes = 0;
			_attempts++;

			URL url = new URL(_request.uri());
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(_timeout);
			conn.setReadTimeout(_timeout);
			conn.setRequestMethod(_request.method().toString().toUpperCase(Locale.getDefault()));

			// An uncompressed body keeps getContentLength equal to the bytes read, which the slice
			// arithmetic needs; a request header of the same name, set just after, replaces it.
			conn.setRequestProperty("Accept-Encoding", "identity");
			for (String key : _request.headers().keySet())
				conn.setRequestProperty(key, _request.headers().get(key));

			conn.setDoInput(true);
			conn.setUseCaches(true);

			// The body is written before the response code is read, and that read sends the
			// request.
			if (_request.data() != null) {
				conn.setDoOutput(true);
				conn.setUseCaches(false);
				conn.getOutputStream().write(_request.data());
			}

			// _response is assigned before getResponseCode so that if it throws, the task's
			// exception callback still gets a context carrying the request.
			HttpContext response = new HttpContext();
			_response = response;
			response.set(_request);
			HttpStatus status = new HttpStatus();
			response._status = status;
			status._code = conn.getResponseCode();
			status._message = conn.getResponseMessage();
			response.headers().clear();

			// Multiple values are joined with a semicolon after each, the same as in send.
			for (String key : conn.getHeaderFields().keySet()) {
				List<String> valueList = conn.getHeaderFields().get(key);
				if (valueList.size() > 1) {
					String value = new String();
					for (String v : valueList)
						value += v + ";";

					response.headers().put(key, value);
				} else {
					response.headers().put(key, conn.getHeaderField(key));
				}
			}

			if (response.status().code() == HttpURLConnection.HTTP_OK) {
				// -1 means the server gave no length, for example a chunked reply, which cannot be
				// split, so the attempt fails.
				_totalBytes = conn.getContentLength();
				if (_totalBytes < 0)
					throw new IOException("content length unavailable");
				// each task keeps only its own slice of the body
				int start = (int) ((float) _number / _count * _totalBytes);
				// With 1000 bytes and 3 segments, task 0 keeps 0 to 333, task 1 333 to 666 and
				// task 2 666 to 1000; each end is the next start, so slices neither overlap nor
				// leave gaps, and the last ends at the total.
				int end = (int) ((float) (_number + 1) / _count * _totalBytes);

				// An empty slice, as with 2 bytes and 3 segments for task 0 (0 to 0), reads
				// nothing and leaves the response without a body.
				if (start < end) {
					int length = end - start;
					ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, _bufferSize));
					InputStream in = conn.getInputStream();
					try {
						skip(in, start);

						byte[] buffer = new byte[_bufferSize];
						int len = 0;

						// An interrupt ends the loop early; _bytes then falls short of length, yet
						// the partial data is still stored.
						while (_bytes < length && !Thread.currentThread().isInterrupted()) {
							// Never asking for more than the slice still needs keeps the next
							// segment's bytes out of this one.
							len = in.read(buffer, 0, Math.min(length - _bytes, buffer.length));
							if (len < 0)
								throw new IOException("unexpected end of stream");
							out.write(buffer, 0, len);

							_bytes += len;
						}
					} finally {
						in.close();
					}

					response._data = out.toByteArray();
				}
			}
		}
	}

	/**
	 * Splits the body across _threadCount DownloadTask threads, reports progress every 500 ms, and
	 * waits on a synchronizer until every slice is stored. The slices are then joined in order
	 * into one response. When sync returns false every task is stopped and an InterruptedException
	 * is thrown.
	 */
	public static ThreadHandler<Context> download(final Context request, final SingleParameterCallback<Progress> progress, final SingleParameterCallback<Context> complete, final DoubleParameterCallback<Context, Exception> exception) {
		ThreadHandler<Context> threadHandler = null;

		if (null != request) {
			// The progress timer is reached through this holder because the task callbacks and the
			// stop listener are created before the timer exists.
			final ThreadAccessor<Timer> timer = new ThreadAccessor<Timer>();
			threadHandler = new ThreadHandler<Context>(new HttpContext(), new ThrowExceptionCallback<ThreadHandler<Context>>() {
				public void invoke(final ThreadHandler<Context> threadHandler) throws Exception {
					threadHandler.context().set(request);

					if (IS_DEBUG_LEVEL) {
						Log.d(TAG, "-------download  start---------");
						Log.d(TAG, "download Uri:" + request.uri());
					}

					final int count = _threadCount;
					final ThreadSynchronizer synchronizer = new ThreadSynchronizer();
					final List<ThreadHandler<DownloadTask>> tasks = new LinkedList<ThreadHandler<DownloadTask>>();

					// Each task starts as soon as it is created, so early segments are downloading
					// while later ones are set up.
					for (int i = 0; i < count; i++) {
						final ThreadHandler<DownloadTask> task = new ThreadHandler<DownloadTask>(new DownloadTask(request, i, count), new ThrowExceptionCallback<ThreadHandler<DownloadTask>>() {
							public void invoke(ThreadHandler<DownloadTask> task) throws Exception {
								task.context().download();
							}
						}, new ThrowExceptionCallback<ThreadHandler<DownloadTask>>() {
							public void invoke(ThreadHandler<DownloadTask> task) throws Exception {
								// After a task finishes, a non-200 status leads either to another
								// attempt on the same thread or, once attempts exceed
								// _attemptCount, to stopping the whole download and firing its
								// change to State.Exception; an interrupted task is left as it is.
								if (!Thread.currentThread().isInterrupted() && task.context().response().status().code() != HttpURLConnection.HTTP_OK) {
									if (task.context().attempts() > _attemptCount) {
										threadHandler.stop();
										threadHandler.getStateChangeEvent().fireEvent(threadHandler, new StateChangeEventArgs(threadHandler.state(), State.Exception));
									} else {
										// 任务仍在运行，start() 不会重来：就在这里再下载一次
										task.context().download();
										invoke(task);
									}
								}
							}
						}, new SingleParameterCallback<ThreadHandler<DownloadTask>>() {
							// A segment failure cancels the timer and reports the segment's
							// response, which is null if download failed before creating it.
							public void invoke(ThreadHandler<DownloadTask> task) {
								if (null != timer.get())
									timer.get().cancel();

								if (null != exception)
									exception.invoke(task.context().response(), task.Error());
							}
						});

						tasks.add(task);
						task.start();
					}

					// The timer is created after all tasks are started, so its first tick at 500
					// ms finds every task in the list.
					timer.put(new Timer());
					timer.get().schedule(new TimerTask() {
						// Sum of kept bytes at the previous tick, the baseline for speed.
						private long _bytes;

						@Override
						public void run() {
							long totalBytes = 0;
							long bytes = 0;
							// 各段数据存好（任务完成）后才算下载完
							boolean stored = true;

							// totalBytes comes from the first task reporting a non-zero length,
							// since each task reads the same Content-Length; bytes sums the kept
							// bytes of all slices.
							for (int i = 0; i < count; i++) {
								ThreadHandler<DownloadTask> task = tasks.get(i);

								if (0 == totalBytes)
									totalBytes = task.context().totalBytes();

								bytes += task.context().bytes();
								// stored stays true only if every task's state is Complete.
								stored &= task.state() == State.Complete;
							}

							// On the first tick, or when the sum drops because a retry reset a
							// task's count, the baseline moves to the current sum so speed reads
							// zero rather than negative.
							if (0 == _bytes || _bytes > bytes)
								_bytes = bytes;

							// Byte change over the 0.5 s period in KB/s, e.g. 131072 new bytes /
							// 1024 / 0.5 = 256.
							float speedInKb = (float) (bytes - _bytes) / 1024F / 0.5F;
							progress.invoke(new HttpProgress(speedInKb, bytes, totalBytes));

							_bytes = bytes;

							// The waiting thread is released only when all tasks are Complete, the
							// total is non-zero and the summed kept bytes equal the
							// Content-Length.
							if (stored && 0 != bytes && 0 != totalBytes && bytes == totalBytes)
								synchronizer.set();
						}
					}, 500, 500);

					if (!synchronizer.sync()) {
						for (int i = 0; i < count; i++) {
							tasks.get(i).stop();
						}
						throw new InterruptedException("download stopped");
					} else {
						// Slices join in task order, which is segment order; the last task's
						// response context carries the joined data along with that task's headers
						// and status.
						List<byte[]> datas = new LinkedList<byte[]>();
						HttpContext context = null;
						int length = 0;

						for (int i = 0; i < count; i++) {
							context = (HttpContext) tasks.get(i).context().response();
							byte[] data = context.data();

							length += data.length;
							datas.add(data);
						}

						context._data = new byte[length];
						int index = 0;
						for (byte[] buffer : datas) {
							System.arraycopy(buffer, 0, context._data, index, buffer.length);
							index += buffer.length;
						}

						threadHandler.context().set(context);

						if (IS_DEBUG_LEVEL)
							Log.d(TAG, "-------download  end---------");
					}
				}
			}, new ThrowExceptionCallback<ThreadHandler<Context>>() {
				public void invoke(ThreadHandler<Context> threadHandler) throws Exception {
					// On success the timer is cancelled before the response event fires.
					timer.get().cancel();

					ResponseEventArgs args = new ResponseEventArgs(threadHandler.context());
					_responseEvent.fireEvent(threadHandler, args);

					if (!args.cancelled())
						complete.invoke(threadHandler.context());
				}
			}, new SingleParameterCallback<ThreadHandler<Context>>() {
				public void invoke(ThreadHandler<Context> threadHandler) {
					if (null != timer.get())
						timer.get().cancel();

					if (null != exception)
						exception.invoke(threadHandler.context(), threadHandler.Error());
				}
			});

			// A change to State.Stop cancels the progress timer; this listener stops no task.
			threadHandler.getStateChangeEvent().addEventHandler(new EventHandler<StateChangeEventArgs>() {
				public void handle(Object sender, StateChangeEventArgs e) {
					if (e.newState() == State.Stop)
						timer.get().cancel();
				}
			});

			RequestEventArgs args = new RequestEventArgs(request);
			_requestEvent.fireEvent(threadHandler, args);
			if (!args.cancelled())
				threadHandler.start();
		}

		return threadHandler;
	}

	/**
	 * Multipart body that reports upload progress by wrapping the stream it is written to, so
	 * events fire on whichever thread writes the entity.
	 */
	private static class UploadMultipartEntity extends MultipartEntity {
		private Event<Progress> _progress = new Event<Progress>();

		public class ProgressOutputStream extends FilterOutputStream {
			private long _bytes;
			private long _totalBytes;
			private int _percentage;

			public ProgressOutputStream(OutputStream out) {
				super(out);

				// The total is the entity's content length, read once when writeTo creates the
				// wrapper.
				_totalBytes = getContentLength();
			}

			@Override
			public void write(byte[] buffer, int offset, int length) throws IOException {
				// FilterOutputStream's version passes each byte through write(int) below, so these
				// bytes are counted one at a time.
				super.write(buffer, offset, length);
			}

			@Override
			public void write(int oneByte) throws IOException {
				super.write(oneByte);
				this._bytes += 1;
				uploadProgress();
			}

			@Override
			public void write(byte[] buffer) throws IOException {
				// Writes straight to the wrapped stream, skipping write(int), so the array is
				// counted once here instead.
				out.write(buffer);
				this._bytes += buffer.length;
				uploadProgress();
			}

			private void uploadProgress() {
				// Events fire only when the whole percentage changes, e.g. 512 of 2048 bytes gives
				// 25; the speed is passed as 0.
				int temp = (int) ((double) _bytes / _totalBytes * 100.0);
				if (_percentage != temp) {
					_percentage = temp;
					_progress.fireEvent(UploadMultipartEntity.this, new HttpProgress(0, _bytes, _totalBytes));
				}
			}
		}

		public Event<Progress> getProgressEvent() {
			return _progress;
		}

		@Override
		public void writeTo(OutputStream outstream) throws IOException {
			super.writeTo(new ProgressOutputStream(outstream));
		}
	}

	/**
	 * Posts the named file plus the request's parameters as a multipart form through Apache
	 * HttpClient, with progress reported while the body is written. Interrupting the worker thread
	 * shuts down the client's connection manager at the next progress event. The response body
	 * becomes the context data and is also decoded into the status message.
	 */
	public static ThreadHandler<Context> upload(final Context request, final String file, final SingleParameterCallback<Progress> progress, final SingleParameterCallback<Context> complete, final DoubleParameterCallback<Context, Exception> exception) {
		ThreadHandler<Context> threadHandler = null;

		if (null != request) {
			threadHandler = new ThreadHandler<Context>(new HttpContext(), new ThrowExceptionCallback<ThreadHandler<Context>>() {
				public void invoke(ThreadHandler<Context> threadHandler) throws Exception {
					threadHandler.context().set(request);

					HttpPost httpPost = new HttpPost(request.uri());
					final DefaultHttpClient httpClient = new DefaultHttpClient();

					if (IS_DEBUG_LEVEL) {
						Log.d(TAG, "-------uploading  start---------");
						Log.d(TAG, "uploading Uri:" + request.uri());
					}

					// Content-Type（multipart 及其分隔符）由请求体给出
					for (String key : request.headers().keySet())
						if (!HTTP.CONTENT_TYPE.equalsIgnoreCase(key))
							httpPost.addHeader(key, request.headers().get(key));

					UploadMultipartEntity reqEntity = new UploadMultipartEntity();
					reqEntity.getProgressEvent().addEventHandler(new EventHandler<Progress>() {
						public void handle(Object sender, Progress args) {
							// Progress events run on the thread writing the body, this worker, so
							// its interrupt flag is checked here to abort in mid-body.
							if (Thread.currentThread().isInterrupted()) {
								ClientConnectionManager ccm = httpClient.getConnectionManager();
								if (null != ccm) {
									Log.d(TAG, "uploading abort");
									ccm.shutdown();
								}
							} else {
								progress.invoke(args);
							}
						}
					});

					// Each parameter becomes a UTF-8 text part, whatever the request's encoding.
					if (null != request.parameters()) {
						for (String key : request.parameters().keySet())
							reqEntity.addPart(key, new StringBody(request.parameters().get(key), Charset.forName(HTTP.UTF_8)));
					}

					// The file part is named after the File class in lower case, that is file.
					reqEntity.addPart(File.class.getSimpleName().toLowerCase(), new FileBody(new File(file)));
					httpPost.setEntity(reqEntity);

					HttpResponse response = httpClient.execute(httpPost);

					HttpContext context = (HttpContext) threadHandler.context();
					context.set(request);
					context.headers().clear();
					// Response headers replace the request's; a repeated name keeps only its last
					// value, where send joins them.
					for (Header head : response.getAllHeaders())
						context.headers().put(head.getName(), head.getValue());
					context.set(Attribute.Data, EntityUtils.toByteArray(response.getEntity()));

					HttpStatus status = new HttpStatus();
					context._status = status;
					status._code = response.getStatusLine().getStatusCode();
					// The status message holds the decoded response body in the request's
					// encoding, not the HTTP reason phrase.
					status._message = new String(context.data(), context.encoding());

					if (IS_DEBUG_LEVEL) {
						Log.d(TAG, "uploading response code:" + status._code);
						Log.d(TAG, "uploading response data:" + status._message);
						Log.d(TAG, "-------uploading  end---------");
					}
				}
			}, new ThrowExceptionCallback<ThreadHandler<Context>>() {
				public void invoke(ThreadHandler<Context> threadHandler) throws Exception {
					ResponseEventArgs args = new ResponseEventArgs(threadHandler.context());
					_responseEvent.fireEvent(threadHandler, args);

					if (!args.cancelled())
						complete.invoke(threadHandler.context());
				}
			}, new SingleParameterCallback<ThreadHandler<Context>>() {
				public void invoke(ThreadHandler<Context> threadHandler) {
					if (null != exception)
						exception.invoke(threadHandler.context(), threadHandler.Error());
				}
			});

			RequestEventArgs args = new RequestEventArgs(request);
			_requestEvent.fireEvent(threadHandler, args);
			if (!args.cancelled())
				threadHandler.start();
		}

		return threadHandler;
	}

	/**
	 * These accessors return the static events, so all instances share one set of listeners.
	 */
	@Override
	public Event<RequestEventArgs> getRequestEvent() {
		return _requestEvent;
	}

	@Override
	public Event<ResponseEventArgs> getResponseEvent() {
		return _responseEvent;
	}

	/**
	 * If load fails before creating a context, its exception callback has already run and send
	 * returns null; a later failure passes the partly built context on.
	 */
	@Override
	public <T> ThreadHandler<Context> send(T annotation, ThrowExceptionCallback<Context> complete, DoubleParameterCallback<Context, Exception> exception) {
		return send(load(annotation, exception), complete, exception);
	}

	/**
	 * Same load-then-run path as send, with progress and complete callbacks for the segmented
	 * download.
	 */
	@Override
	public <T> ThreadHandler<Context> download(T annotation, SingleParameterCallback<Progress> progress, SingleParameterCallback<Context> complete, DoubleParameterCallback<Context, Exception> exception) {
		return download(load(annotation, exception), progress, complete, exception);
	}

	/**
	 * Same load-then-run path, with the local file path forwarded to the upload.
	 */
	@Override
	public <T> ThreadHandler<Context> upload(T annotation, String file, SingleParameterCallback<Progress> progress, SingleParameterCallback<Context> complete, DoubleParameterCallback<Context, Exception> exception) {
		return upload(load(annotation, exception), file, progress, complete, exception);
	}
}
