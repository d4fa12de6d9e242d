/*
 * Application subclass that runs the app-wide startup setup and keeps one shared activity result
 * slot. One page writes the slot and another reads it back later.
 */
package com.android.juzbao.application;

import android.content.Intent;

import com.android.zcomponent.common.uiframe.FramewrokApplication;
import com.android.zcomponent.util.GpsLocationUtil;
import com.android.zcomponent.util.MyLayoutAdapter;
import com.android.zcomponent.util.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BaseApplication extends FramewrokApplication {
	private int mResultCode;
	private Intent mResultData;

	/**
	 * The cast throws ClassCastException if the running application is not a BaseApplication, and
	 * the result is null before the framework's onCreate has run.
	 */
	public static BaseApplication getInstance() {
		return (BaseApplication) FramewrokApplication.getInstance();
	}

	@Override
	public void onCreate() {
		// Called first so the framework's instance is set before the helpers below are built.
		super.onCreate();
		new MyLayoutAdapter(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		new SharedPreferencesUtil(this);
		GpsLocationUtil.init(this);
	}

	/** 页面结果，留给发起该页面的页面读取 */
	public void setActivityResult(int resultCode, Intent data) {
		// One shared slot: each call overwrites the previous result, and data may be null.
		mResultCode = resultCode;
		mResultData = data;
	}

	public int getActivityResultCode() {
		return mResultCode;
	}

	public Intent getActivityResultData() {
		return mResultData;
	}
}
