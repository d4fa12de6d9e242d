/*
 * Holds the result of one HTTP exchange: its Context, the Endpoint used, the decoded response
 * object and a return code that defaults to 0.
 */
package com.android.zcomponent.http.api.model;

import com.android.zcomponent.communication.http.Context;
import com.android.zcomponent.http.api.host.Endpoint;

public class MessageData {

    private Context mContext;
    private Endpoint mRequest;
    private Object rspObject;
    private int returnCode = 0;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public Context getContext() {
        return mContext;
    }

    public void setRequest(Endpoint mRequest) {
        this.mRequest = mRequest;
    }

    public Endpoint getRequest() {
        return mRequest;
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the caller assigns
     * the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getRspObject() {
        return (T) rspObject;
    }

    public void setRspObject(Object rspObject) {
        this.rspObject = rspObject;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    @SuppressWarnings("rawtypes")
    public boolean valiateReq(Class req) {
        boolean validate = true;
        if (mRequest == null || req == null || !mRequest.getClass().equals(req)) {
            return !validate;
        }
        return validate;
    }
}
