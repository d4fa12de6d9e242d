/*
 * A Weibo SDK exception that carries an HTTP status code alongside its message, fixed at
 * construction and read through getStatusCode.
 */
package com.android.zcomponent.util.share;

import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboHttpException extends WeiboException {
    private static final long serialVersionUID = 1L;
    private final int mStatusCode;

    public WeiboHttpException(String str, int statusCode) {
        super(str);
        this.mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return this.mStatusCode;
    }
}
