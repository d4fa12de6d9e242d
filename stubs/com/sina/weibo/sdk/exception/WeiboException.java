/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: an error of a
 * Weibo request.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public WeiboException(String message) {
        super(message);
    }
}
