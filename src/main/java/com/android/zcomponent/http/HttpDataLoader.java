/*
 * Sends one Endpoint request through the shared communicator and reports the outcome to the
 * Handler given to the constructor. On a reply, the status is mapped to an ErrorCode, the body is
 * decoded into rspClass and the MessageData is posted. On a send failure, a timeout code is posted
 * with no decoded object. Every outcome goes out as message what 0 with the MessageData in obj, so
 * receivers tell requests apart by the request stored in the data.
 */
package com.android.zcomponent.http;

import android.os.Handler;

import com.android.zcomponent.communication.http.Context;
import com.android.zcomponent.communication.http.Status;
import com.android.zcomponent.delegate.Callback.DoubleParameterCallback;
import com.android.zcomponent.delegate.Callback.SingleParameterCallback.ThrowExceptionCallback;
import com.android.zcomponent.http.api.host.Endpoint;
import com.android.zcomponent.http.api.model.MessageData;
import com.android.zcomponent.http.api.model.MessageRequest;
import com.android.zcomponent.http.constant.ErrorCode;

/**
 * 发送 Endpoint 请求，解码应答，把 MessageData 交给 Handler
 */
public class HttpDataLoader {
	private final Handler mHandler;

	public HttpDataLoader(Handler handler) {
		mHandler = handler;
	}

	public <T> void loadData(Endpoint request, Class<T> rspClass) {
		final MessageRequest<T> msgRequest = new MessageRequest<T>();
		msgRequest.request = request;
		msgRequest.rspObject = rspClass;
		// Always true here, so the success path always decodes.
		msgRequest.isDecode = true;
		Endpoint.communicator().send(request, new ThrowExceptionCallback<Context>() {
			@Override
			public void invoke(Context context) throws Exception {
				// The decoder runs whatever the status is; if it throws, the exception leaves
				// invoke and this branch posts no message.
				MessageData data = message(msgRequest, context, returnCode(context.status().code()));
				if (msgRequest.isDecode) {
					data.setRspObject(Endpoint.decoder().decode(context, msgRequest.rspObject));
				}
				// Delivered on the Handler's thread, which is usually the UI thread that created
				// it.
				mHandler.obtainMessage(0, data).sendToTarget();
			}
		}, new DoubleParameterCallback<Context, Exception>() {
			@Override
			public void invoke(Context context, Exception error) {
				// Every failure is reported as a timeout, and rspObject is left unset.
				MessageData data = message(msgRequest, context, ErrorCode.INT_NET_CONNECT_TIME_OUT);
				mHandler.obtainMessage(0, data).sendToTarget();
			}
		});
	}

	private static MessageData message(MessageRequest<?> msgRequest, Context context, int returnCode) {
		MessageData data = new MessageData();
		data.setContext(context);
		data.setRequest(msgRequest.request);
		data.setReturnCode(returnCode);
		return data;
	}

	/**
	 * Maps transport status to app codes; for example, Status.Unauthorized gives
	 * INT_NET_CONNECT_UNAUTHORIZED, and any status not listed gives INT_NET_CONNECT_UNKONW.
	 */
	static int returnCode(int status) {
		switch (status) {
		case Status.OK:
			return ErrorCode.INT_QUERY_DATA_SUCCESS;
		case Status.Unauthorized:
			return ErrorCode.INT_NET_CONNECT_UNAUTHORIZED;
		case Status.SystemMaintain:
			return ErrorCode.INT_NET_SYSTEM_MAINTENANCE;
		case Status.BadRequest:
			return ErrorCode.INT_NET_CONNECT_BADREQUEST;
		case Status.TimeOut:
			return ErrorCode.INT_NET_CONNECT_TIME_OUT;
		default:
			return ErrorCode.INT_NET_CONNECT_UNKONW;
		}
	}
}
