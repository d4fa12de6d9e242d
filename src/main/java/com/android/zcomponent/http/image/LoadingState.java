/*
 * Image-loading listener whose callbacks are all empty, so a subclass overrides only the events it
 * needs.
 */
package com.android.zcomponent.http.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 加载状态
 */
public class LoadingState {
    public void onLoadingStarted(String imageUri, View view) {
    };

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    };

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    };

    public void onLoadingCancelled(String imageUri, View view) {
    };

    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    };
}
