/*
 * Shows a loading indicator that reveals a progress image from the bottom up over a fixed
 * background.
 */
package com.android.zcomponent.views;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.zcomponent.constant.ComponentR;
import com.android.zcomponent.util.MyLayoutAdapter;

/**
 * 剪切加载进度条
 */
public class ClipLoadingView extends FrameLayout {

    private ClipDrawable mClipDrawable;
    private static final int MAX_PROGRESS = 10000;

    public ClipLoadingView(Context context) {
        this(context, null, 0);
    }

    public ClipLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    	ImageView imgvewProgress = new ImageView(getContext());
    	imgvewProgress.setBackgroundResource(ComponentR.drawable.clip_loading_bg);
    	imgvewProgress.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    	int ipading = (int) (3 * MyLayoutAdapter.getInstance().getDensityRatio());
        imgvewProgress.setPadding(ipading, ipading, 0, 0);
        // Gravity.BOTTOM with VERTICAL clipping keeps the lower part of the image visible, and
        // that part grows upward as the level rises.
        mClipDrawable = new ClipDrawable(getResources().getDrawable(ComponentR.drawable.clip_loading_progress), Gravity.BOTTOM, ClipDrawable.VERTICAL);
        imgvewProgress.setImageDrawable(mClipDrawable);
        this.addView(imgvewProgress);
    }
    
    /**
     * 设置剪切进度
     * @param progress 进度上限建议为100
     */
    public void setProgress(int progress) {
    	if (progress > 100) {
    		progress = 100;
    	}
        // Progress is multiplied by 100 to fit the drawable's 0 to 10000 level range after values
        // above 100 are capped. So 45 gives level 4500, showing the lower 45 percent, and 250
        // gives 10000.
        mClipDrawable.setLevel(progress * 100);
    }
}
