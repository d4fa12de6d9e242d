/*
 * Small UI helpers: a click debounce shared across the whole app, moving the cursor to the end of
 * an EditText, and toggling full-screen mode.
 */
package com.android.zcomponent.util;

import android.app.Activity;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.EditText;

public class CommonUtil {
	private static final int SINGLE_CLICK_INTERVAL = 500;
	/**
	 * One timestamp for all callers, so a click anywhere blocks clicks elsewhere during the
	 * interval.
	 */
	private static long mlLastClickTime;

	/** 距上次点击超过 500 毫秒 */
	public static boolean isLeastSingleClick() {
		return isLeastSingleClick(SINGLE_CLICK_INTERVAL);
	}

	/** 距上次点击超过 ms 毫秒才算一次点击 */
	public static synchronized boolean isLeastSingleClick(int ms) {
		// uptimeMillis is not moved by changes to the wall clock.
		long now = SystemClock.uptimeMillis();
		// 0 means there was no earlier click. With 500 ms, clicks at 1000 and 1300 return true
		// then false, and the rejected click does not update the time.
		if (mlLastClickTime != 0 && now - mlLastClickTime < ms) {
			return false;
		}
		mlLastClickTime = now;
		return true;
	}

	public static void setEditViewSelectionEnd(EditText editText) {
		editText.setSelection(editText.getText().length());
	}

	public static void setFullScreen(Activity activity, boolean isFullScreen) {
		if (isFullScreen) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
