/*
 * Writes a request's body into its Context; the two constants are the standard form and JSON
 * content types.
 */
package com.android.zcomponent.communication.http;

public interface Encoder {
	public String WEBFORM = "application/x-www-form-urlencoded";
	public String JSON = "application/json";

	public void encode(Context context) throws Exception;
}
