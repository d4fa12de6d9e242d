/*
 * Holds a status code and message in public fields that callers assign directly; the
 * package-private constructor leaves the code at 0, equal to Status.TimeOut, and the message null.
 */
package com.android.zcomponent.communication.http.implement;

import com.android.zcomponent.communication.http.Status;

public class HttpStatus implements Status {
    public int _code;
    public String _message;

    HttpStatus() {
    }

    @Override
    public int code() {
        return this._code;
    }

    @Override
    public String message() {
        return this._message;
    }
}
