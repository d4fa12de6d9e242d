/*
 * Immutable snapshot of a transfer's speed and byte counts, which only classes in this package can
 * create.
 */
package com.android.zcomponent.communication.http.implement;

import com.android.zcomponent.communication.http.Progress;

public class HttpProgress implements Progress {
    private float _speed;
    private long _bytes;
    private long _totalBytes;

    HttpProgress(float speed, long bytes, long totalBytes) {
        this._speed = speed;
        this._bytes = bytes;
        this._totalBytes = totalBytes;
    }

    /**
     * Divides in floating point and then truncates, so 512 of 2048 bytes gives 25 and 2047 of 2048
     * gives 99. With totalBytes 0 the division gives NaN or infinity, which the int cast turns
     * into 0 or Integer.MAX_VALUE.
     */
    @Override
    public int percentage() {
        return (int) (this._bytes * 1.0 / this._totalBytes * 100);
    }

    @Override
    public float speed() {
        return this._speed;
    }

    @Override
    public long bytes() {
        return this._bytes;
    }

    @Override
    public long totalBytes() {
        return this._totalBytes;
    }
}
