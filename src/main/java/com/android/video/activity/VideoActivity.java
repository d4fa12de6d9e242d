/*
 * Shows a single video: open() starts the activity with "url" and "thumbnail" extras, and an empty
 * url shows a toast and finishes before any view is set up. Otherwise initView configures the
 * VideoPlayView and registers the activity as its fill-screen listener. A fill-screen change
 * forces landscape or portrait, and four seconds later a handler message hands rotation back to
 * the sensor. onConfigurationChanged then matches the view's fill state to the orientation.
 * onPause pauses playback, and onDestroy drops the pending message before releasing the view.
 */
package com.android.video.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.component.zplayer.R;
import com.android.video.surfaceview.VideoPlayView;
import com.android.zcomponent.util.MyLayoutAdapter;
import com.android.zcomponent.util.ShowMsg;
import com.android.zcomponent.util.StringUtil;

@SuppressLint("SimpleDateFormat")
public class VideoActivity extends Activity implements VideoPlayView.OnFillScreenChangeListener{

	String path = "";
	String thumbnail = "";
	VideoPlayView mVideoPlayView;
	ImageView mImageView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	 	
		setContentView(R.layout.activity_video);
		Intent intent = getIntent();
		// getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
		// and "" alike.
		path = intent.getStringExtra("url");
		thumbnail = intent.getStringExtra("thumbnail");
		if (TextUtils.isEmpty(path))
		{
			ShowMsg.showToast(getApplicationContext(), "视频地址格式不正确");
			// initView is skipped here, so mVideoPlayView stays null; the null checks in onPause,
			// onDestroy and setOrientationConfiguration cover this path.
			this.finish();
		}else
		{
			initView();
		}
	}
	@Override
	protected void onPause() {
		if (mVideoPlayView!=null) {
			mVideoPlayView.pause();
		}
		super.onPause();
	}
	@Override
	public void onDestroy() {
		// Removes a pending rotation restore so setRequestedOrientation is not called on a
		// destroyed activity.
		mHandler.removeMessages(0);
		if (mVideoPlayView!=null) {
			mVideoPlayView.release();
		}
		super.onDestroy();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setOrientationConfiguration();

	}
	    /**
	     * Reads the current resources configuration rather than newConfig; any orientation other
	     * than landscape or portrait leaves the fill state unchanged.
	     */
	    private void setOrientationConfiguration() {
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)//横竖屏判断
			{
				if (mVideoPlayView!=null) {
					mVideoPlayView.setFillScreen(true);	
				}
											
				} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)	
				{
					if (mVideoPlayView!=null) {
						mVideoPlayView.setFillScreen(false);				
					}
			}
	    }
	private void initView()
	{
		mImageView = (ImageView) findViewById(R.id.img_ad);
		mVideoPlayView = (VideoPlayView) findViewById(R.id.video_play_view);
		mVideoPlayView.setVisibility(View.VISIBLE);
		mVideoPlayView.setVideoPath(path, false);
		// The base height of 320 is scaled by the density ratio, so a ratio of 1.5 gives 480.
		mVideoPlayView.setVideoMaxHeight((int) (320.0*MyLayoutAdapter.getInstance().getDensityRatio()));//设置播放窗口标准高度
		if (!StringUtil.isEmptyString(thumbnail)) {
			mVideoPlayView.setVideoThumbnail(thumbnail);//设置视频缩略图
		}
		mVideoPlayView.setOnFillScreenChangeListener(this);
	}
	/**
	 * Message 0 returns rotation control to the sensor; returning false lets Handler's own
	 * handleMessage run, which does nothing here.
	 */
	private Handler mHandler  = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);//恢复随传感器旋转
			return false;
		}
	});
	@Override
	public void onFillScreenChange(boolean isFullScreen) {
		if (isFullScreen) {//设置横竖屏切换
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制横屏
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
		}
		// Each toggle queues its own message, so rapid toggles restore sensor rotation several
		// times, about 4000 ms after each one.
		mHandler.sendEmptyMessageDelayed(0, 4000);
	}
	
	/**
	 * Builds the launch intent with the two extra keys that onCreate reads.
	 */
	public static void open(Context context,String path,String thumbnail)
	{
		Intent intent = new Intent(context, VideoActivity.class);
		intent.putExtra("url", path);
		intent.putExtra("thumbnail", thumbnail);
		context.startActivity(intent);
	}

}
