/*
 * Stand-in for the Tencent Weibo SDK (com.tencent.weibo.sdk.android), which no registry serves:
 * the callback of a request; its result is a ModelResult, or null when the request failed.
 */
package com.tencent.weibo.sdk.android.network;

public interface HttpCallback {
    void onResult(Object object);
}
