/*
 * Builds the pages of an image slider as Views. A Bitmap becomes one full-size ImageView. A path
 * becomes a RelativeLayout that holds the image, a centered empty placeholder and a centered
 * loading view; Universal Image Loader fetches the path asynchronously, and its listeners switch
 * which of the three is visible. The list builders call getView once per entry. The cycle variants
 * also put a copy of the last entry first and a copy of the first entry last, so n inputs give n +
 * 2 views.
 */
package com.android.zcomponent.views.imageslider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.android.component.zcomponent.R;
import com.android.zcomponent.views.ClipLoadingView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class SliderViewFactory {
	/**
	 * Tags set on the three children of a path-based page so each child can be told apart by its
	 * tag.
	 */
	public static final String VIEW_TAG_IMAGE_VIEW = "image_view";
	public static final String VIEW_TAG_EMPTY_IMAGE = "empty_image";
	public static final String VIEW_TAG_CLIP_VIEW = "clip_view";

	/**
	 * Placeholder that starts hidden; it is shown when loading fails or the path is null or empty.
	 */
	private ImageView getEmptyImageView(Context context) {
		if (context == null) {
			return null;
		}
		ImageView emptyImageView = new ImageView(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		emptyImageView.setVisibility(ImageView.GONE);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		emptyImageView.setLayoutParams(lp);
		emptyImageView.setTag(VIEW_TAG_EMPTY_IMAGE);
		emptyImageView.setImageResource(R.drawable.img_empty_logo_big);
		return emptyImageView;
	}

	/**
	 * Starts hidden and becomes visible on the first progress callback.
	 */
	private ClipLoadingView getClipLoadingView(Context context) {
		if (context == null) {
			return null;
		}
		ClipLoadingView clv = new ClipLoadingView(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		clv.setVisibility(ClipLoadingView.GONE);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		clv.setTag(VIEW_TAG_CLIP_VIEW);
		clv.setLayoutParams(lp);
		return clv;
	}

	/**
	 * Adds no tags and no loader. The bitmap is set as the background, so it stretches to the
	 * view's bounds; a null bitmap leaves the view blank.
	 */
	public View getView(Context c, final Bitmap bitmap) {
		if (c == null) {
			return null;
		}

		ImageView imageView = new ImageView(c);
		android.view.ViewGroup.LayoutParams mImageViewParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(mImageViewParams);
		imageView.setScaleType(ScaleType.FIT_XY);
		if (bitmap != null) {
			imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
		return imageView;
	}

	public View getView(Context c, String imagePath) {
		if (c == null) {
			return null;
		}
		RelativeLayout view = new RelativeLayout(c);
		LayoutParams mViewParams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		view.setLayoutParams(mViewParams);
		final ImageView imageView = new ImageView(c);
		android.view.ViewGroup.LayoutParams mImageViewParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(mImageViewParams);
		imageView.setTag(VIEW_TAG_IMAGE_VIEW);
		// The path is kept under a resource-id key, a slot separate from the string tag set just
		// above, so both values survive.
		imageView.setTag(R.id.slider_layout_tag_second, imagePath);
		imageView.setScaleType(ScaleType.FIT_XY);
		// The image is added first, so the placeholder and the loading view are drawn on top of
		// it.
		view.addView(imageView);

		final ImageView emptyImage = getEmptyImageView(c);
		view.addView(emptyImage);

		final ClipLoadingView loadingView = getClipLoadingView(c);
		view.addView(loadingView);

		// The call returns before the image arrives; the anonymous listeners capture the three
		// final views and toggle their visibility.
		ImageLoader.getInstance().displayImage(imagePath, imageView,
				getDisplayImageOptions(), new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						imageView.setVisibility(ImageView.GONE);
						emptyImage.setVisibility(ImageView.VISIBLE);
						loadingView.setVisibility(ImageView.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						imageView.setVisibility(ImageView.VISIBLE);
						emptyImage.setVisibility(ImageView.GONE);
						loadingView.setVisibility(ImageView.GONE);
					}

				}, new ImageLoadingProgressListener() {

					@Override
					public void onProgressUpdate(String imageUri, View view, int current, int total) {
						if (loadingView.getVisibility() == ClipLoadingView.GONE) {
							loadingView.setVisibility(ClipLoadingView.VISIBLE);
						}
						// Example: current 512 of total 2048 gives 512 * 100 / 2048 = 25 percent.
						int percent = current * 100 / total;
						loadingView.setProgress(percent);
					}
				});

		// Runs after the loader call, so for a null or empty path the placeholder state replaces
		// any visibility the listeners set during that call.
		if (imagePath == null || imagePath.isEmpty()) {
			imageView.setVisibility(ImageView.GONE);
			emptyImage.setVisibility(ImageView.VISIBLE);
			loadingView.setVisibility(ImageView.GONE);
		}
		return view;
	}

	/**
	 * Images are cached in memory and on disc, the view is reset before each load, and the image
	 * fades in over 400 ms only when it comes from the network.
	 */
	public static DisplayImageOptions getDisplayImageOptions() {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.considerExifParams(false).displayer(new FadeInBitmapDisplayer(400, true, false, false))
				.cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading()
				.bitmapConfig(Bitmap.Config.ARGB_8888);
		return builder.build();
	}

	/**
	 * The list must be non-empty, because get(size - 1) on an empty list throws
	 * IndexOutOfBoundsException. Example: bitmaps [A, B, C] give views [C, A, B, C, A].
	 */
	public List<View> getCycleImageViewForBitmap(Context context, List<Bitmap> urls) {
		List<View> list = new ArrayList<View>();
		list.add(getView(context, urls.get(urls.size() - 1)));
		for (int i = 0; i < urls.size(); i++) {
			list.add(getView(context, urls.get(i)));
		}
		list.add(getView(context, urls.get(0)));
		return list;
	}

	/**
	 * Each wrapped copy is a separate view that starts its own load of the same path.
	 */
	public List<View> getCycleImageView(Context context, List<String> urls) {
		List<View> list = new ArrayList<View>();
		list.add(getView(context, urls.get(urls.size() - 1)));
		for (int i = 0; i < urls.size(); i++) {
			list.add(getView(context, urls.get(i)));
		}
		list.add(getView(context, urls.get(0)));
		return list;
	}
	
	/**
	 * One view per bitmap, in input order; a null context yields null entries.
	 */
	public List<View> getImageViewForBitmap(Context context, List<Bitmap> urls){
		List<View> list = new ArrayList<View>();
		for (int i = 0; i < urls.size(); i++) {
			list.add(getView(context, urls.get(i)));
		}
		return list;
	}

	/**
	 * One view per path, in input order, and each view loads its own image.
	 */
	public List<View> getImageView(Context context, List<String> urls) {
		List<View> list = new ArrayList<View>();
		for (int i = 0; i < urls.size(); i++) {
			list.add(getView(context, urls.get(i)));
		}
		return list;
	}
}
