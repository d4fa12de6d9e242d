/*
 * Holds the screen's display metrics in a static instance that the latest constructor call sets.
 */
package com.android.zcomponent.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：屏幕尺寸与密度，由应用启动时创建
 */
public class MyLayoutAdapter {
	private static MyLayoutAdapter mInstance;
	private final DisplayMetrics mMetrics;

	public MyLayoutAdapter(Context context) {
		mMetrics = context.getResources().getDisplayMetrics();
		// getInstance returns null until the first construction; a later construction replaces the
		// instance.
		mInstance = this;
	}

	public static MyLayoutAdapter getInstance() {
		return mInstance;
	}

	public float getDensityRatio() {
		return mMetrics.density;
	}

	public int getScreenWidth() {
		return mMetrics.widthPixels;
	}

	public int getScreenHeight() {
		return mMetrics.heightPixels;
	}
}
