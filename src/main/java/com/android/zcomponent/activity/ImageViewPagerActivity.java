/*
 * Shows a full-screen, swipeable gallery of images from URLs. It reads a URL array ("photo"), an
 * optional description array ("desc") and a start index ("position") from the launching intent.
 * init finds the views, installs the listeners and passes the lists to showPhoto. showPhoto
 * inflates one zoomable page per URL, starts an asynchronous load for each, and gives the finished
 * views to ViewPagerAdapter. Every page change updates a 1-based "n/total" counter and, when one
 * exists, the description for that page. A tap on the background, a photo or a failed-load
 * placeholder closes the activity. The static open overloads write the extras that init reads.
 */
package com.android.zcomponent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.component.zcomponent.R;
import com.android.zcomponent.util.ImageLoaderUtil;
import com.android.zcomponent.views.ClipLoadingView;
import com.android.zcomponent.views.photoview.PhotoView;
import com.android.zcomponent.views.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义图片显示
 *
 */
public class ImageViewPagerActivity extends Activity{

    /**
     * The activity itself. It is assigned at the start of init, so it is set before showPhoto uses
     * it to inflate page layouts.
     */
    private Context mContext;
    private ViewPager mViewPager;
    private ScrollView mscrlvewDesc;
    private TextView mtvewImageName;
    private TextView mtvewImageDesc;
    private TextView mtvewImagePoint;
    private RelativeLayout mrlayoutParent;

    /**
     * Page URLs, indexed by page position. Stays null when the intent has no "photo" array. When
     * set from the intent it is an Arrays.asList view, so its size is fixed.
     */
    private List<String> mlistPhotoInfos;
    /**
     * Descriptions matched to pages by index. It may be null, or shorter than the URL list, in
     * which case later pages show no new description.
     */
    private List<String> mlistPhotoDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // init must run after setContentView, because findViewById only finds views once the
        // layout is inflated.
        init(ImageViewPagerActivity.this);
    }

    private void init(Context context) {
        mContext = context;
        mViewPager = (ViewPager) findViewById(R.id.viewpaper);
        mscrlvewDesc = (ScrollView) findViewById(R.id.sclvew_image_desc);
        mtvewImageDesc = (TextView) findViewById(R.id.tvew_image_desc);
        mtvewImagePoint = (TextView) findViewById(R.id.tvew_image_point);
        mtvewImageName = (TextView) findViewById(R.id.tvew_image_name);
        mrlayoutParent = (RelativeLayout) findViewById(R.id.rlayout_parent);

        // A click on the root layout closes the viewer.
        mrlayoutParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page changes beyond the URL list are ignored. The counter is 1-based: selecting
                // position 0 of 5 pages shows "1/5".
                if (mlistPhotoInfos != null && mlistPhotoInfos.size() > position) {

                    setImagePoint(mlistPhotoInfos.size(), position + 1);
                    // If no description exists for this index, the previous description text stays
                    // on screen.
                    if (mlistPhotoDesc != null && mlistPhotoDesc.size() > position) {
                        setPhotoInfo(mlistPhotoDesc.get(position));
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // These extra keys must match the ones written by the open overloads.
        Intent intent = getIntent();
        String[] arrayUrl = intent.getStringArrayExtra("photo");
        String[] arrayDesc = intent.getStringArrayExtra("desc");
        if (arrayUrl != null) {
            mlistPhotoInfos = Arrays.asList(arrayUrl);
        }

        if (arrayDesc != null) {
            mlistPhotoDesc = Arrays.asList(arrayDesc);
        }

        // Defaults to 0. The open overload with descriptions writes no position, so it always
        // starts at the first image.
        int selectPosition = intent.getIntExtra("position", 0);

        // With no URL array, no pages are built and the pager stays empty.
        if (mlistPhotoInfos != null) {
            showPhoto(mlistPhotoInfos, mlistPhotoDesc, selectPosition);
        }

    }

    /**
     * 隐藏背景
     */
    public void dismissBackground() {
        // Makes the root background transparent and hides the name, description, counter and
        // description scroller. It does not touch the pager.
        mrlayoutParent.setBackgroundResource(R.drawable.transparent);
        mtvewImageName.setVisibility(View.GONE);
        mtvewImageDesc.setVisibility(View.GONE);
        mtvewImagePoint.setVisibility(View.GONE);
        mscrlvewDesc.setVisibility(View.GONE);
    }

    /**
     * For example, setImagePoint(5, 2) sets the text "2/5". The caller passes the position already
     * converted to 1-based.
     */
    private void setImagePoint(int total, int selectPosition) {
        mtvewImagePoint.setText(selectPosition + "/" + total);
    }

    /**
     * Clears the name field on every call, so only the description text is ever shown.
     */
    private void setPhotoInfo(String info) {
        mtvewImageName.setText("");
        mtvewImageDesc.setText(info);
    }

    /**
     * 显示图片
     *
     * @param listPhoto        图片URL
     * @param selectPosition   起始显示的图片
     */
    public void showPhoto(List<String> listPhoto, List<String> listDesc, int selectPosition) {
        // A null list does nothing, so any pager content already shown stays.
        if (listPhoto != null) {
            // Only the URL list is stored. listDesc is used just for the initial description here,
            // while later page changes read mlistPhotoDesc, which init set from the intent.
            mlistPhotoInfos = listPhoto;
            List<View> photoViews = new ArrayList<View>();
            ImageLoader imageLoader = ImageLoader.getInstance();
            DisplayImageOptions options = ImageLoaderUtil.getDisplayImageOptions(R.drawable.img_empty_logo_big);
            // The counter for the starting page is set directly here rather than left to the page
            // listener.
            setImagePoint(listPhoto.size(), selectPosition + 1);
            // The starting description is shown only when both lists reach selectPosition.
            if (listPhoto.size() > selectPosition && listDesc != null && listDesc.size() > selectPosition) {
                setPhotoInfo(listDesc.get(selectPosition));
            }
            // Every page is inflated and its load is started up front, whichever page is visible.
            for (int i = 0; i < listPhoto.size(); i++) {
                // Inflated with no parent; the adapter adds the view to the ViewPager when the
                // page is instantiated.
                View view = LayoutInflater.from(mContext).inflate(R.layout.zoom_pic_layout, null);
                final PhotoView imageView = (PhotoView) view.findViewById(R.id.zoom_image);
                final ImageView imageViewEmpty = (ImageView) view.findViewById(R.id.zoom_image_empty);
                final ClipLoadingView progressBar = (ClipLoadingView) view.findViewById(R.id.progressbar);
                
                // A tap on the zoomable photo closes the viewer, the same as a tap on the
                // background.
                imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                // The placeholder shown after a failed load also closes the viewer when clicked.
                imageViewEmpty.setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View v) {
						finish();
					}
				});
                // The load runs asynchronously and displays into imageView, using options built
                // from the img_empty_logo_big drawable. The listeners below switch the progress
                // view and the placeholder on and off for this page only.
                imageLoader.displayImage(listPhoto.get(i), imageView, options,
                        new ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view,
                                                        FailReason failReason) {
                            	// On failure the photo is replaced by the empty placeholder and
                            	// the progress view is hidden.
                            	imageViewEmpty.setVisibility(View.VISIBLE);
                            	imageView.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view,
                                                          Bitmap loadedImage) {
                                // On success only the progress view is hidden, because the loader
                                // has already put the bitmap into imageView.
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }
                        }, new ImageLoadingProgressListener() {

                            @Override
                            public void onProgressUpdate(String imageUri, View view,
                                                         int current, int total) {
                                // The progress view is made visible on the first progress callback
                                // if it is hidden.
                                if (progressBar.getVisibility() == View.GONE) {
                                    progressBar.setVisibility(View.VISIBLE);
                                }
                                // Integer percentage: current 300 of total 1200 gives 300*100/1200
                                // = 25.
                                int progress = current * 100 / total;
                                progressBar.setProgress(progress);
                            }
                        });


                photoViews.add(view);
            }
            // The adapter is set only after every page is built, and setCurrentItem then jumps to
            // the starting image.
            mViewPager.setAdapter(new ViewPagerAdapter(photoViews));
            mViewPager.setCurrentItem(selectPosition);
        }
    }

    /**
     * Pages are the prebuilt views themselves. Each view object also serves as its page key, and
     * no views are created or recycled here.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        /**
         * Page views indexed by position, all held in memory for the adapter's lifetime.
         */
        List<View> mListData;

        public ViewPagerAdapter(List<View> data) {
            mListData = data;
        }

        @Override
        public int getCount() {
            return mListData.size();
        }

        /**
         * Removes exactly the view that instantiateItem added for this position.
         */
        @Override
        public void destroyItem(View collection, int position, Object object) {
            ((ViewPager) collection).removeView(mListData.get(position));
        }

        /**
         * Adds the position's prebuilt view to the pager and returns that same view as the page
         * key.
         */
        @Override
        public Object instantiateItem(View collection, int position) {
            ((ViewPager) collection).addView(mListData.get(position), 0);
            return mListData.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // key.
            return view == object;
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No adapter state is saved, so restoreState receives nothing to restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * 打开图片浏览器
     *
     * @param listUrls  URL地址
     * @param urlDesc   图片文字介绍
     */
    public static void open(Context context, String[] listUrls, String[] urlDesc) {
        // No "position" extra is written, so init starts at index 0 and shows the description for
        // that index.
        Intent intent = new Intent(context, ImageViewPagerActivity.class);
        intent.putExtra("photo", listUrls);
        intent.putExtra("desc", urlDesc);
        context.startActivity(intent);
    }

    /**
     * 打开图片浏览器
     *
     * @param listUrls    图片地址
     * @param selectPosition 当前显示图片的位置
     */
    public static void open(Context context, String[] listUrls, int selectPosition) {
        // No "desc" extra is written, so mlistPhotoDesc stays null and no descriptions are shown
        // while paging.
        Intent intent = new Intent(context, ImageViewPagerActivity.class);
        intent.putExtra("photo", listUrls);
        intent.putExtra("position", selectPosition);
        context.startActivity(intent);
    }
}
