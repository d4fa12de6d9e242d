/*
 * Callback contract for a request: a text result, a binary response body, an I/O failure or a
 * Weibo SDK error.
 */
package com.android.zcomponent.util.share;

import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public interface RequestListener {

    public abstract void onComplete(String userInfo);

    public abstract void onIOException(IOException e);

    public abstract void onError(WeiboException errorMsg);

    public abstract void onComplete4binary(ByteArrayOutputStream responseOS);
}
