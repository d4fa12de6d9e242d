/*
 * Carries an HTTP result as a numeric code and a message, with named constants for the codes in
 * use.
 */
package com.android.zcomponent.communication.http;

public interface Status {

	public static final int OK = 200;
	public static final int BadRequest = 400;
	public static final int Unauthorized = 401;
	public static final int InternalServerError = 500;
	public static final int BadGateway = 502;
	public static final int SystemMaintain = 503;
	public static final int TimeOut_Gateway = 504;
	/**
	 * TimeOut is 0, which is not an HTTP status; a freshly made HttpStatus also has code 0, so it
	 * reads as TimeOut until a code is assigned.
	 */
	public static final int TimeOut = 0;

	int code();

	String message();

}
