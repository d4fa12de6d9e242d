/*
 * Image loading contract on Universal Image Loader types: loadImage fetches a URI with options,
 * optionally at a target size, displayImage binds the result to an ImageView, and the LoadingState
 * overloads report progress.
 */
package com.android.zcomponent.http.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public interface IDisplayImage {
    
    public void loadImage(String uri, DisplayImageOptions options);
    public void loadImage(String uri, ImageSize targetSize,DisplayImageOptions options);
    public void loadImage(String uri, ImageSize targetSize, DisplayImageOptions options, LoadingState loadingState);
    
    public void loadImage(String uri, DisplayImageOptions options, LoadingState loadingState);
    
    public void displayImage(String uri, ImageView imageAware, DisplayImageOptions options);
    public void displayImage(String uri, ImageView imageAware, DisplayImageOptions options, LoadingState loadingState);
    
    
    public void reloadAllImage();

}
