/*
 * Holds its view through a weak reference and routes HTTP results through an Android Handler to
 * subclasses. A lazily created HttpDataLoader is bound to that handler, so results arrive in
 * handleMessage. There the application is told of unauthorized or maintenance codes, onRecvMsg
 * gets the message, and pulseHeart is called for most other codes. miReqCount is shared with
 * subclasses and counted down per handled message, closing the wait dialog at zero.
 */
package com.android.zcomponent.common.uiframe;

import android.os.Handler;
import android.os.Message;

import com.android.zcomponent.http.HttpDataLoader;
import com.android.zcomponent.http.api.model.MessageData;
import com.android.zcomponent.http.constant.ErrorCode;
import com.android.zcomponent.util.LogEx;

import java.lang.ref.WeakReference;

public class BasePresenter<T> {
    private static final String TAG = BasePresenter.class.getSimpleName();
    protected BasePresenter<T>.MsgHandler m_handlerMsg;
    protected WeakReference<T> mView;
    private IBaseView mBaseView;
    /**
     * Lowered once per non-null handled message and never below zero.
     */
    protected int miReqCount;
    private HttpDataLoader mHttpDataLoader;


    public BasePresenter(T view) {
        mView = new WeakReference<T>(view);
        // When the view does not implement IBaseView, mBaseView stays null and every view callback
        // below is skipped.
        if (view instanceof IBaseView) {
            this.mBaseView = (IBaseView) view;
        }
        // The no-argument Handler binds to the constructing thread's Looper, so construct on a
        // looper thread.
        this.m_handlerMsg = new MsgHandler();
    }
    public HttpDataLoader getHttpDataLoader() {
        // Built on first call and then reused, always bound to m_handlerMsg.
        if (mHttpDataLoader == null) {
            mHttpDataLoader = new HttpDataLoader(getHandler());
        }
        return mHttpDataLoader;
    }
    public IBaseView getBaseView() {
        return mBaseView;
    }

    public void onDetach() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }


    /**
     * 接收消息
     */
    public void onRecvMsg(final MessageData msg) throws Exception {

    }

    private class MsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A null payload is only logged and leaves miReqCount unchanged.
            MessageData msgData = (MessageData) msg.obj;
            if (msgData == null) {
                LogEx.w(TAG, "msgData is null!");
            } else {
                try {
                    // 处理未授权的错误
                    if (msgData.getReturnCode() == ErrorCode.INT_NET_CONNECT_UNAUTHORIZED) {
                        FramewrokApplication.getInstance().onUnauthorized();
                    } else if (msgData.getReturnCode() == ErrorCode.INT_NET_SYSTEM_MAINTENANCE) {
                        FramewrokApplication.getInstance().onSystemMaintenance(msgData.getContext().status().message());
                    }
                    onRecvMsg(msgData);

                    // Pulse only when the code is none of success, bad request or unauthorized.
                    if (msgData.getReturnCode() != ErrorCode.INT_QUERY_DATA_SUCCESS && msgData.getReturnCode() != ErrorCode.INT_NET_CONNECT_BADREQUEST
                            && msgData.getReturnCode() != ErrorCode.INT_NET_CONNECT_UNAUTHORIZED) {
                        if (mBaseView != null) mBaseView.pulseHeart();
                    }
                } catch (Exception e) {
                    // An exception from onRecvMsg is swallowed here, and the finally block still
                    // updates the count.
                    e.printStackTrace();
                } finally {
                    // 隐藏等待对话框
                    if (miReqCount > 0) miReqCount--;

                    if (miReqCount == 0) {
                        if (mBaseView != null) mBaseView.dismissWaitDialog();
                    }
                }
            }
        }

    }


    public Handler getHandler(){
        LogEx.d(TAG, "getHandler");
        return this.m_handlerMsg;
    }
}
