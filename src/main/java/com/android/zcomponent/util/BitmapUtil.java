/*
 * Scales a bitmap either to fit inside a box with its aspect ratio kept, or stretched to the exact
 * box.
 */
package com.android.zcomponent.util;

import android.graphics.Bitmap;

public class BitmapUtil {

	/**
	 * 缩放图片：mode 为 1 时保持宽高比放入 w x h 之内，否则拉伸为 w x h
	 */
	public static Bitmap scaleBitmap(int w, int h, Bitmap bitmap, int mode) {
		if (bitmap == null) {
			return null;
		}
		int width = w;
		int height = h;
		if (mode == 1) {
			// The smaller ratio wins: 400x200 into 100x100 gives min(0.25, 0.5) = 0.25, so the
			// result is 100x50.
			float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
			// At least 1 pixel on each side, because createScaledBitmap rejects a size of 0.
			width = Math.max(1, Math.round(bitmap.getWidth() * scale));
			height = Math.max(1, Math.round(bitmap.getHeight() * scale));
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
