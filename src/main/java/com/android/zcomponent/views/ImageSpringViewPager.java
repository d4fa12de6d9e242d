/*
 * Shows remote images in a JazzyViewPager banner with indicator dots, click callbacks and timed
 * auto paging. setImageUrl installs a new ImageViewPagerAdapter, rebuilds the dots and picks a
 * start index. Auto paging runs on mhandler: ImageRunnable sends MSG_UPDATE carrying the next item
 * index, and handleMessage moves there and reposts the runnable after TIME ms. setAutoScroll
 * cancels or restarts that chain; touch down stops it and touch up or cancel restarts it, as do
 * detach and attach. The adapter inflates and caches one page view per URL and reports clicks
 * through OnItemClickListener.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.zcomponent.constant.ComponentR;
import com.android.zcomponent.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 滚动的广告栏，有页面提示点
 */
public class ImageSpringViewPager extends JazzyViewPager {

    private static final String TAG = "ImageSpringViewPager";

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
    private ImageViewPagerAdapter mImageAdapter;

    /**
     * 页面提示点布局
     */
    private LinearLayout pointLayout;

    /**
     * 广告每个Item点击
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * 记录是否允许滚动
     */
    private boolean mbIsScrollEnable = true;

    /**
     * 更新的handler
     */
    private Handler mhandler;

    /**
     * 自动滚动线程
     */
    private ImageRunnable mImageRunnable;

    /**
     * 更新msg
     */
    private static int MSG_UPDATE = 1;

    /**
     * 自动滚动的间隔时间
     */
    private static final long TIME = 5000;

    public ImageSpringViewPager(Context context) {
        super(context);
        init(context);
    }

    public ImageSpringViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // Handler() with no Looper binds to the thread constructing the view, so messages and
        // posted runnables run on that thread, normally the UI thread.
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Moves with animation to the index carried in arg1, then schedules the next step;
                // with fewer than two URLs the chain ends after this move.
                if (msg.what == MSG_UPDATE) {
                    setCurrentItem(msg.arg1, true);
                    if (mImageUrl != null && mImageUrl.size() >= 2) {
                        mhandler.postDelayed(mImageRunnable, TIME);
                    }
                }
            }
        };
        // A single runnable instance is kept so removeCallbacks can cancel the pending post by
        // identity.
        mImageRunnable = new ImageRunnable();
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
        // A null list is ignored and leaves the current adapter and dots as they were.
        if (list != null) {
            mImageUrl = list;
            // The adapter keeps this same list object and sizes its view cache to the list's size
            // at this moment.
            mImageAdapter = new ImageViewPagerAdapter(getContext(), mImageUrl);
            setAdapter(mImageAdapter);
            int initIndes = 0;
            if (pointLayout != null) {
                pointLayout.removeAllViews();
            }
            //判断图片数量不少于两张时则出现提示点，并且自动滚动
            if (list != null && list.size() >= 2) {
                // With 3 images this is 200 * 3 = 600; the else branch gives 1 for a single image
                // and 0 for an empty list, and that value is passed to the three calls below.
                initIndes = 200 * mImageUrl.size();
                initPoint();
                // Dots are built just before this call, which matters because setAutoScroll only
                // posts the runnable when pointLayout has children.
                setAutoScroll(true);
            } else {
                initIndes = mImageUrl.size();
            }
            setPagerCount(initIndes);
            setCurrentIndex(initIndes);
            // false jumps to the start index without animation.
            setCurrentItem(initIndes, false);
        }
    }

    /**
     * 得到提示点布局
     *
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
        // When no layout was supplied through setPointLayout, the dots go into a newly created
        // one.
        if (pointLayout == null) {
            pointLayout = new LinearLayout(mContext);
        }
        // 添加提示点
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
        );
        // One params object with a 10-pixel right margin is shared by every dot.
        layoutParams.rightMargin = 10;
        for (int i = 0; i < mImageUrl.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            // 默认选中第一张图片
            if (i == 0) {
                // Dot 0 starts selected to match the first image.
                imageView.setBackgroundResource(ComponentR.drawable.indicator_selected);
            } else {
                imageView.setBackgroundResource(ComponentR.drawable.indicator_unselected);
            }
            pointLayout.addView(imageView, layoutParams);
        }
    }

    /**
     * 滑动提示点
     *
     * @param index
     */
    public void drawPoint(int index) {
        // Reads the dots straight from pointLayout's children, so it follows whatever initPoint
        // last added; with 3 dots, drawPoint(2) selects the last one and an index outside 0..2
        // leaves all unselected.
        if (pointLayout != null) {
            int pointSize = pointLayout.getChildCount();
            if (pointSize != 0) {
                for (int i = 0; i < pointSize; i++) {
                    if (index == i) {
                        pointLayout.getChildAt(i).setBackgroundResource(ComponentR.drawable.indicator_selected);
                    } else {
                        pointLayout.getChildAt(i).setBackgroundResource(ComponentR.drawable.indicator_unselected);
                    }
                }
            }
        }
    }

    /**
     * 设置Scroll是否可滚动的
     *
     * @param isScrollEnable
     */
    public void setScrollEnable(boolean isScrollEnable) {
        // Only onInterceptTouchEvent checks this flag.
        mbIsScrollEnable = isScrollEnable;
    }

    /**
     * 设置是否自动滚动
     *
     * @param isScroll
     */
    public void setAutoScroll(boolean isScroll) {
        // Turning on needs at least one dot, so before setImageUrl or with fewer than two images
        // nothing is posted. Removing any pending post first keeps one runnable queued, so
        // repeated calls restart the TIME delay instead of stacking.
        if (isScroll) {
            if (pointLayout != null) {
                int pointSize = pointLayout.getChildCount();
                if (pointSize != 0) {
                    mhandler.removeCallbacks(mImageRunnable);
                    mhandler.postDelayed(mImageRunnable, TIME);
                }
            }
        } else {
            mhandler.removeCallbacks(mImageRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the chain when the view is attached again, pairing with the stop in
        // onDetachedFromWindow.
        setAutoScroll(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending runnable before the view leaves the window.
        setAutoScroll(false);
        super.onDetachedFromWindow();
    }

    /**
     * 得到Adpater
     * @return
     */
    public ImageViewPagerAdapter  getImageAdapter() {
    	return mImageAdapter;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When scrolling is disabled the pager never intercepts, leaving touches to its children.
        // Otherwise a press pauses auto paging and a release or cancel restarts it, and then the
        // normal interception logic decides.
        if (mbIsScrollEnable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setAutoScroll(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setAutoScroll(true);
                    break;
                default:
                    break;
            }
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Applies the same pause and resume as onInterceptTouchEvent, but without the
        // mbIsScrollEnable check, for events that reach the pager itself.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAutoScroll(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAutoScroll(true);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * set广告每个Item点击回调
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Each page's click listener reads this field at click time, so it may be set before or
        // after the pages are built.
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 广告栏每个Item点击回调
     */
    public interface OnItemClickListener {
        /**
         * 广告栏每个Item的点击回调
         *
         * @param v
         * @param position
         */
        public void onItemClick(View v, int position);
    }

    /**
     * 自动滚动的线程
     */
    private class ImageRunnable implements Runnable {
        public void run() {
            // If mImageUrl is null nothing is sent and the chain stops; otherwise it asks for the
            // item after the current one, e.g. current 600 sends arg1 601, and the move itself
            // happens in handleMessage.
            if (mImageUrl != null) {
                int cur_index = getCurrentItem();
                cur_index++;
                Message msg = mhandler.obtainMessage(MSG_UPDATE, cur_index, 0);
                mhandler.sendMessage(msg);
            }
        }
    }

    /**
     * 广告栏适配器
     */
    public class ImageViewPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater = null;
        private List<String> mImageUrl = null;
        private List<View> listView = null;

        protected ImageLoader mImageLoader;

        public ImageViewPagerAdapter(Context context, List<String> url) {
            inflater = LayoutInflater.from(context);
            mImageUrl = url;
            mImageLoader = ImageLoader.getInstance();
            // Pre-filled with one null slot per URL so instantiateItem can test and fill a slot by
            // position; the size is fixed at construction.
            listView = new ArrayList<View>(Collections.nCopies(url.size(), (View) null));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            // The page count is the URL count.
            return mImageUrl.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            boolean result = false;
            // A page may be wrapped in an OutlineContainer, in which case its first child is
            // compared with the object returned from instantiateItem.
            if (view instanceof JazzyViewPager.OutlineContainer) {
                result = (((JazzyViewPager.OutlineContainer) view).getChildAt(0) == object) ? true : false;
            } else {
                result = (view == object) ? true : false;
            }

            return result;
        }


        /**
         * Removes the cached view for position modulo the URL count from the pager; the view
         * itself stays in listView for reuse.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(listView.get(position % mImageUrl.size()));
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public Object instantiateItem(View container, final int position) {

            Object result = null;
            // The page view is built only the first time a position is requested and reused
            // afterwards; position must be below the URL count, or listView.get throws
            // IndexOutOfBoundsException.
            if (listView.get(position) == null) {
                final View convertView = inflater.inflate(ComponentR.layout.item_gallery_adapter_ad, null);
                final ImageView image = (ImageView) convertView.findViewById(ComponentR.id.adapter_ad_gallery_image);
                final ClipLoadingView clipLoadingView = (ClipLoadingView) convertView.findViewById(ComponentR.id.adapter_ad_gallery_loading_view);

                // The progress view stays hidden until the first progress callback arrives.
                clipLoadingView.setVisibility(View.GONE);
                String strGalleryImageUrl = mImageUrl.get(position);
                mImageLoader.displayImage(strGalleryImageUrl, image, ImageLoaderUtil.getDisplayImageOptions(ComponentR.drawable.img_empty_logo_big), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // Failure and completion both hide the progress view again.
                        clipLoadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        clipLoadingView.setVisibility(View.GONE);
                    }
                }, new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        if (clipLoadingView.getVisibility() == View.GONE) {
                            clipLoadingView.setVisibility(View.VISIBLE);
                        }
                        // Converts the loaded amount to a percentage, e.g. 512 of 2048 gives 25.
                        int progress = current * 100 / total;
                        clipLoadingView.setProgress(progress);
                    }
                });

                // The listener reads mOnItemClickListener on each click and reports the page's own
                // view and its adapter position.
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(convertView, position);
                        }
                    }
                });
                // Caching the view lets destroyItem and later instantiateItem calls reuse the same
                // view.
                listView.set(position, convertView);
            }
            if (listView.size() > position) {
                // A View can have only one parent, so a cached view still attached elsewhere is
                // removed before addView.
                if (listView.get(position).getParent() != null) {
                    ((ViewPager) listView.get(position).getParent()).removeView(listView.get(position));
                }
                ((ViewPager) container).addView(listView.get(position), 0);
                setObjectForPosition(listView.get(position), position);
                // The page view itself is the key object that isViewFromObject later compares.
                result = listView.get(position);
            }
            return result;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, and restoreState ignores whatever it is given.
            return null;
        }
    }
}
