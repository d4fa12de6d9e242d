/*
 * Stand-in for the Tencent Weibo SDK: the result of a request.
 */
package com.tencent.weibo.sdk.android.model;

public class ModelResult {
    private final Object mObj;

    public ModelResult(Object obj) {
        mObj = obj;
    }

    public Object getObj() {
        return mObj;
    }
}
