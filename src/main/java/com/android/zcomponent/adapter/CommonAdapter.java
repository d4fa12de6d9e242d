/*
 * Base class for list adapters that gives subclasses a context, the shared image loader and
 * display options for loading pictures into rows.
 */
package com.android.zcomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.android.zcomponent.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 列表适配器基类：图片加载器与显示选项
 */
public abstract class CommonAdapter extends BaseAdapter {
	protected Context mContext;
	/**
	 * The process-wide loader that the application initialises at startup.
	 */
	protected ImageLoader mImageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options = ImageLoaderUtil.getDisplayImageOptions(0);

	public CommonAdapter(Context context, List<?> listData) {
		mContext = context;
	}

	/** 在一项的视图中查找子视图 */
	public View findViewById(View convertView, int id) {
		// convertView must not be null.
		return convertView.findViewById(id);
	}
}
