/*
 * Shows a horizontally swiping banner of remote images on top of SpringGallery, with an optional
 * row of indicator dots. setImageUrl drives everything: it records the URL list, sets the child
 * count and installs a fresh ImageGalleryAdapter. When two or more URLs are given, it also
 * rebuilds the dots in pointLayout and turns on auto scroll. drawPoint then moves the highlight to
 * one dot by index, and the adapter loads each image through the shared ImageLoader instance.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.zcomponent.constant.ComponentR;
import com.android.zcomponent.util.ImageLoaderUtil;
import com.android.zcomponent.util.MyLayoutAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动的广告栏，有页面提示点
 */
public class ImageScrollGallery extends SpringGallery {

    private static final String TAG = "ImageScrollGallery";

    /**
     * 图片url
     */
    private List<String> mImageUrl;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 图片adapter
     */
    private ImageGalleryAdapter mImageAdapter;

    /**
     * 页面提示点布局
     */
    private LinearLayout pointLayout;

    /**
     * 页面提示点
     */
    private ArrayList<ImageView> imageViews;

    public ImageScrollGallery(Context context) {
        super(context);
        init(context);
    }

    public ImageScrollGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ImageScrollGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化
     * @param context 上下文
     */
    private void init(Context context) {
        mContext = context;
    }

    /**
     * 得到图片url
     *
     * @return
     */
    public List<String> getImageUrl() {
        return mImageUrl;
    }

    /**
     * 设置图片url和用来自动滚动的线程
     *
     * @param list
     */
    public void setImageUrl(List<String> list) {
        // A null list is ignored entirely, so the previous URLs, adapter and dots stay in place.
        if (list != null) {
            mImageUrl = list;
            //设置子页面Count
            setChildCount(list.size());
            
            // A new adapter is built on every call, so its view cache starts empty for the new
            // list.
            mImageAdapter = new ImageGalleryAdapter(getContext(), mImageUrl);
            setAdapter(mImageAdapter);
            
            // Old dots are cleared first; with fewer than two URLs none are added back, so a
            // single image shows no indicator.
            if (pointLayout != null) {
            	pointLayout.removeAllViews();
            }
            //判断图片数量不少于两张时则出现提示点，并且自动滚动
            if (list != null && list.size() >= 2) {
                // initPoint reads mImageUrl, so it must run after the field is assigned above.
                initPoint();
                setAutoScroll(true);
            }
        }
    }

    /**
     * 得到提示点布局
     * @return
     */
    public LinearLayout getPointLayout() {
        return pointLayout;
    }

    /**
     * 设置提示点布局
     */
    public void setPointLayout(LinearLayout pointLayout) {
        this.pointLayout = pointLayout;
    }

    /**
     * 初始化提示点
     */
    private void initPoint() {
        // The list is replaced, not appended to, so drawPoint only sees the dots from the latest
        // build; it stays null until a list of at least two URLs has been set, which makes
        // drawPoint do nothing.
        imageViews = new ArrayList<ImageView>();
        // When no layout was supplied through setPointLayout, a new one is created here to hold
        // the dots.
        if (pointLayout == null) {
            pointLayout = new LinearLayout(mContext);
        }
        // 添加提示点
        for (int i = 0; i < mImageUrl.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            MyLayoutAdapter.getInstance().getDensityRatio();

            imageView.setBackgroundResource(ComponentR.drawable.indicator_unselected);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
            );
            // The margin is in pixels and spaces each dot from the next one.
            layoutParams.rightMargin = 10;
            pointLayout.addView(imageView, layoutParams);
            // 默认选中第一张图片
            if (i == 0) {
                // Dot 0 overrides the unselected background set above, matching the first image
                // shown.
                imageView.setBackgroundResource(ComponentR.drawable.indicator_selected);
            }

            imageViews.add(imageView);
        }
    }
    
    /**
     * Delegates to the gallery's selected position.
     */
    public int getCurrentItem() {
    	return getSelectedItemPosition();
    }
    
    /**
     * 滑动提示点
     */
    public void drawPoint(int index) {
    	// With dots built for 3 images, drawPoint(1) gives dot 1 the selected drawable and dots 0
    	// and 2 the unselected one; an index outside 0..2 leaves all three unselected.
    	if (imageViews != null) {
    		for (int i = 0; i < imageViews.size(); i++) {
                if (index == i) {
                    imageViews.get(i).setBackgroundResource(ComponentR.drawable.indicator_selected);
                } else {
                    imageViews.get(i).setBackgroundResource(ComponentR.drawable.indicator_unselected);
                }
            }
        }
    }


    /**
     * 得到Adpater
     * @return
     */
    public ImageGalleryAdapter  getImageAdapter() {
    	return mImageAdapter;
    }
    
    
    /**
     * 广告栏适配器
     */
    public class ImageGalleryAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        private List<String> mImageUrl = null;
        /**
         * Holds views in the order getView first creates them, at most one per URL; convertView is
         * never reused from the caller.
         */
        private List<View> listView = null;

        protected ImageLoader mImageLoader;

        public ImageGalleryAdapter(Context context, List<String> url) {
            inflater = LayoutInflater.from(context);
            mImageUrl = url;
            mImageLoader = ImageLoader.getInstance();
            listView = new ArrayList<View>();
        }

        public int getCount() {
            // A null list yields zero items.
            return mImageUrl != null ? mImageUrl.size() : 0;
        }

        public Object getItem(int position) {
            // Returns the position itself, not the URL.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }


        public View getView(int position, View convertView, ViewGroup parent) {
        	// A new view is inflated only while fewer views are cached than URLs. It is appended
        	// to listView, so its index is the count of views made before it, and the image for
        	// the requested position is loaded into it.
        	if (listView.size() < mImageUrl.size()) {
        		convertView = inflater.inflate(ComponentR.layout.item_gallery_adapter_ad, null);
        		final ImageView image = (ImageView) convertView.findViewById(ComponentR.id.adapter_ad_gallery_image);
        		// All listener methods are empty, so loading outcome and progress are not acted
        		// on; the display options are built from the empty-logo drawable.
        		mImageLoader.displayImage(mImageUrl.get(position), image, ImageLoaderUtil.getDisplayImageOptions(ComponentR.drawable.img_empty_logo_big), new SimpleImageLoadingListener() {
        			@Override
        			public void onLoadingStarted(String imageUri, View view) {

        			}

        			@Override
        			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        			}

        			@Override
        			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        			}
        		}, new ImageLoadingProgressListener() {
        			@Override
        			public void onProgressUpdate(String imageUri, View view, int current, int total) {

        			}
        		});
        		listView.add(convertView);
        	}
        	// Returns the cached view at index position, or null when fewer views than that have
        	// been made.
        	return listView.size() > position ? listView.get(position) : null;
        }
    }
}
