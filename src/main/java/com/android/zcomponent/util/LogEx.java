/*
 * Logging wrappers that turn a null message into the text "null".
 */
package com.android.zcomponent.util;

import android.util.Log;

public class LogEx {

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}
}
