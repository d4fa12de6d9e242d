/*
 * Builds Universal Image Loader display options for image views. Both variants cache in memory and
 * on disk, decode to ARGB_8888 and ignore EXIF orientation, and differ only in the displayer.
 */
package com.android.zcomponent.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageLoaderUtil {

    public static DisplayImageOptions getDisplayImageOptions(int resId) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // A resId of 0 means no placeholder, so failed loads and empty URIs get no fallback
        // drawable.
        if(resId != 0){
        	builder.showImageOnFail(resId).showImageForEmptyUri(resId);
        }
        // Fades images in over 400 ms.
        builder.considerExifParams(false)
                .displayer(new FadeInBitmapDisplayer(400, true, false, false))
                .cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888);

        return builder.build();
    }
    
    public static DisplayImageOptions getRoundedImageDisplayOptions(int resId){
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		if (resId != 0) {
			builder.showImageOnFail(resId).showImageForEmptyUri(resId);
		}
        // Draws the bitmap with corners rounded at radius 16.
        builder.considerExifParams(false)
                .displayer(new RoundedBitmapDisplayer(16))
                .cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888);

        return builder.build();
    }
}
