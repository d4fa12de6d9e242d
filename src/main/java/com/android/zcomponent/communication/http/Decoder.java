/*
 * Turns the response held in a Context into an instance of the requested class, throwing on any
 * failure.
 */
package com.android.zcomponent.communication.http;

public interface Decoder {

	<T> T decode(Context context, Class<T> template) throws Exception;

}
