/*
 * Wraps a SurfaceView-based Player in a self-contained video widget with a cover image, a centre
 * play button, an auto-hiding control bar, a buffering spinner, an error panel and full-screen
 * sizing. initView inflates the layout and wires every click, touch and Player callback. User
 * actions funnel into play(), which either toggles the existing playback or starts loading path
 * through Player.playUrl. Player callbacks then swap the cover for the video, resize it, and show
 * or hide the spinner and error panel. The handler carries two messages: the delayed hiding of the
 * control bar, and thumbnails grabbed from a local file on a worker thread.
 */
package com.android.video.surfaceview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.component.zplayer.R;
import com.android.zcomponent.util.CommonUtil;
import com.android.zcomponent.util.ImageLoaderUtil;
import com.android.zcomponent.util.NetSateUtil;
import com.android.zcomponent.util.ShowMsg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.HashMap;

/*** @ClassName: VideoPlayView
* @Description: 视频播放组件的view，包含制作缩略图
*/
public class VideoPlayView extends LinearLayout {
	/**
	 * Read only in the surface-created callback, which is where startAutoPlay is triggered.
	 */
	private boolean isAutoPlay = false;// 是否自动播放
	public static final int HANDLER_GET_THUMBNAIL = 0x00;//获取缩略图
	public static final int HANDLER_DISSIMSS_PLAY_MENU = 0x01;//播放控制菜单消失
	/**
	 * Zero or negative means no cap; a positive value clamps only the height in
	 * setVideoLayoutParams(int, int).
	 */
	private int miVideoMaxHeight;// 视频最大高度  
	private String path = "";// 视频文件目录  
	private OnFillScreenChangeListener mOnFillScreenChangeListener;//控制横竖屏切换的回调
	private OnVideoPlayListener mOnVideoPlayListener;//视频开始播放回调
	private ThumbnailCallBack mThumbnailCallBack;//缩略图的回调
	private Player mPlayer;//播放
	/**
	 * Flipped by the fill-screen button before notifying the listener, and overwritten by
	 * setFillScreen; it picks screen-sized versus aspect-fit sizing once the video is prepared.
	 */
	private boolean isFillScreen;//是否是全屏
	/**
	 * Position seen at the previous buffering update, compared with the current one to detect a
	 * stall.
	 */
	private int mPlayerCurPosition;//播放当前进度
	private Animation animation;//控制缩略图消失的动态效果
	private Activity mContext;// 上下文
	private SeekBar mSeekBar;//控制显示视频的进度
	private TextView mtvProgress;//播放时间
	private SurfaceView mSurfaceView;//控制视频显示的view
	private RelativeLayout mrl_playOrProgress;//控制菜单
	private RelativeLayout mrlayoutSurfaceViewParent;//surfaceview的父类，主要是控制surfaceview的大小
	private ImageView mPlayBtn;//中间播放按钮
	private ImageView mPlayOrPauseBtn;//左下角播放暂停按钮
	private ImageView mimgvewThumbnail;//缩略图背景
	private ImageView mimgvewFillScreen;//切换屏幕按钮
	private LinearLayout mllayoutErrorInfo;//错误信息的布局
	private ProgressBar mProgressBar;//缓冲进度

	public VideoPlayView(Context context) {
		super(context);
		initView(context);
	}

	public VideoPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public VideoPlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/*** @Function: VideoPlayView -* @Description: 初始化view-* @param context-上下文
	 */
	private void initView(Context context) {
		View view = View.inflate(context, R.layout.surface_video, null);
		// The cast throws ClassCastException unless the view is built with an Activity context,
		// which later supplies getWindowManager and the toasts.
		mContext = (Activity) context;
		mSeekBar = (SeekBar) view.findViewById(R.id.sb);
		mllayoutErrorInfo = (LinearLayout) view.findViewById(R.id.llayout_error_info);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar_loading);
		mPlayBtn = (ImageView) view.findViewById(R.id.btn_startPlay);
		mtvProgress = (TextView) view.findViewById(R.id.tv_progress);
		mPlayOrPauseBtn = (ImageView) view.findViewById(R.id.btn_playOrpause);
		mimgvewThumbnail = (ImageView) view.findViewById(R.id.llayout_thumbnail);
		mrlayoutSurfaceViewParent = (RelativeLayout) view.findViewById(R.id.rlayout_surfaceview_parent);
		mimgvewFillScreen = (ImageView) view.findViewById(R.id.btn_fill_screen);
		mrl_playOrProgress = (RelativeLayout) view.findViewById(R.id.rl_playOrprogress);
		mSurfaceView = (SurfaceView) view.findViewById(R.id.sfv);
		mPlayer = new Player(mContext, mSurfaceView, mSeekBar, mtvProgress);
		// Fades the cover from fully opaque to transparent over 500 ms when the video is prepared.
		animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(500);
		addView(view);

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//设置自定义屏幕的点击事件
				if (mPlayBtn.getVisibility() == View.GONE && mPlayer.isPlayPrepare()) {
					if (mrl_playOrProgress.getVisibility() == View.VISIBLE) {
						setPlayMenuVisibility(View.GONE);//隐藏控制菜单
					} else {
						setPlayMenuVisibility(View.VISIBLE);
					}
				}
			}
		});
		mSeekBar.setOnTouchListener(new OnTouchListener() {//seekbar的touch事件
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// While a finger is on the seek bar, the bar stays visible and the pending hide is
				// cancelled; lifting or cancelling restarts the 3-second timer. Returning false
				// leaves the SeekBar's own dragging untouched.
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					setPlayMenuVisibility(View.VISIBLE);
				} else {
					mrl_playOrProgress.setVisibility(View.VISIBLE);
					handler.removeMessages(HANDLER_DISSIMSS_PLAY_MENU);
				}
				return false;
			}
		});
		mimgvewFillScreen.setOnClickListener(new OnClickListener() {//切换屏幕点击事件
			@Override
			public void onClick(View v) {
				if (CommonUtil.isLeastSingleClick()) {
					if (mOnFillScreenChangeListener != null) {
						// The flag flips and is reported only when a listener is registered;
						// nothing here resizes the video, which happens through setFillScreen.
						isFillScreen = !isFillScreen;
						mOnFillScreenChangeListener.onFillScreenChange(isFillScreen);
					}
				}
			}
		});

		// The error panel and the centre button share the same network and mobile-data checks
		// before calling play().
		mllayoutErrorInfo.setOnClickListener(new PlayBtnClickListener());
		mPlayBtn.setOnClickListener(new PlayBtnClickListener());
		mPlayOrPauseBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CommonUtil.isLeastSingleClick()) {
					// isNetworkAvailable shows its own toast, so returning here only stops
					// playback.
					if (!isNetworkAvailable()) {
						return;
					}
					play();
				}
			}
		});
		mPlayer.setOnSurfaceCreatedListener(new Player.OnSurfaceCreatedListener() {
			@Override
			public void onSurfaceCreated() {
				// Auto-play runs from this callback rather than from setVideoPath, and still has
				// to pass the network checks in startAutoPlay.
				if (isAutoPlay) {
					startAutoPlay();
				}
			}
		});
		mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Once prepared, the surface background is cleared, the cover fades and hides, the
				// control bar appears with its auto-hide timer, and the views are resized to the
				// now-known video dimensions.
				mSurfaceView.setBackgroundResource(R.drawable.transparent);
				mProgressBar.setVisibility(View.GONE);
				mimgvewThumbnail.startAnimation(animation); 
				mimgvewThumbnail.setVisibility(View.GONE);// 关闭封面
				mPlayBtn.setVisibility(View.GONE);
				setPlayMenuVisibility(View.VISIBLE);
				setVideoLayoutParams(isFillScreen);
				if (mOnVideoPlayListener != null) {
					mOnVideoPlayListener.onVideoPlay();
				}
			}
		});
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				showCenterPlayBtn();// 显示播放完毕点击提示
			}
		});
		mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {// 获取缓冲完成 percent：缓冲进度
				try {
					// Stall detection: if two successive updates report the same position, say
					// 5000 ms both times at 40 percent, the spinner is shown; any movement, or 100
					// percent, hides it. Exceptions from the player calls are swallowed.
					if (mPlayerCurPosition == mp.getCurrentPosition() && percent != 100) {
						mProgressBar.setVisibility(View.VISIBLE);
					} else {
						mProgressBar.setVisibility(View.GONE);
					}

					mllayoutErrorInfo.setVisibility(View.GONE);// 关闭错误提示;
					mPlayerCurPosition = mp.getCurrentPosition();
				} catch (Exception e) {
				}
			}
		});
		mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Only MEDIA_ERROR_UNKNOWN shows the error panel, hiding the centre button so that
				// the panel's own click handler restarts playback; Player.ERROR_NET_DISCONNECT
				// only resets the pause icon to play.
				if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
					Log.e("TAG", "MEDIA_ERROR_SERVER_DIED");
				} else if (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
					Log.e("TAG", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
				} else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
					Log.e("TAG", "MEDIA_ERROR_UNKNOWN");
					mllayoutErrorInfo.setVisibility(View.VISIBLE);
					mPlayBtn.setVisibility(View.GONE);
				} else if (what == Player.ERROR_NET_DISCONNECT) {// 断网
					mPlayOrPauseBtn.setBackgroundResource(R.drawable.video_action_play_btn_selector);
				}
				return false;
			}
		});
	}

	/**播放视频**/
	public void play() {
		if (mPlayer != null) {
			// The icon is chosen from the state before toggling: a playing video gets the play
			// icon because the following call pauses it.
			if (mPlayer.isPlaying()) {
				mPlayOrPauseBtn.setBackgroundResource(R.drawable.video_action_play_btn_selector);
			} else {
				mPlayOrPauseBtn.setBackgroundResource(R.drawable.video_action_pause_btn_selector);
			}
			// A completed, paused or playing Player is toggled; any other state, such as the first
			// call, shows the spinner and loads path, which stays empty until setVideoPath is
			// called.
			if (mPlayer.isPlayComplete() || mPlayer.isPlayPause() || mPlayer.isPlaying()) {
				mPlayer.playOrpause();
			} else {
				mProgressBar.setVisibility(View.VISIBLE);
				mPlayer.playUrl(path);
			}
			mPlayBtn.setVisibility(View.GONE);
			mllayoutErrorInfo.setVisibility(View.GONE);
		}
	}

	public Player getPlayer() {
		return mPlayer;
	}

	/**暂停视频**/
	public void pause() {
		mPlayer.pause();
		// The centre button reappears unless the error panel is showing, and the pause icon
		// reverts to play.
		showCenterPlayBtn();
	}

	public void release() {
		mPlayer.release();
	}

	/**自动播放**/
	public void startAutoPlay() {
		if (!isNetworkAvailable()) {
			return;
		}
		// Requires some network first, toasting otherwise, then plays automatically only on Wi-Fi
		// or when a previous playback has completed.
		if (isWifiAvailable() || mPlayer.isPlayComplete()) {// 无线网或播放完成时才自动播放
			play();
		}
	}

	public void reloadPalyer() {
		// Restarts only a Player that exists and is neither complete nor playing, still subject to
		// the Wi-Fi rule in startAutoPlay.
		if (!(mPlayer == null || mPlayer.isPlayComplete() || mPlayer.isPlaying())) {
			startAutoPlay();
		}
	}

	/** @Function: setVideoPath -* @Description:  设置视频播放源和是否自动播放
	 * @param path-
	 *            视频路径
	 * @param isAutoPlay-
	 *            是否自动播放
	 */
	public void setVideoPath(String path, boolean isAutoPlay) {
		// Only stores the values; nothing loads until play() or the surface-created callback runs.
		this.path = path;
		this.isAutoPlay = isAutoPlay;
	}

	/** @Function: setVideoThumbnail -* @Description: 设置视频缩略图
	 * @param videoThumbnail-
	 *            缩略图
	 */
	public void setVideoThumbnail(Bitmap videoThumbnail) {
		// A null bitmap is ignored; in full-screen mode the cover is swapped but the layout keeps
		// its screen-sized dimensions.
		if (videoThumbnail != null) {
			mimgvewThumbnail.setImageBitmap(videoThumbnail);
			if (!isFillScreen) {
				initVideoLayoutParams(videoThumbnail.getWidth(), videoThumbnail.getHeight());
			}
		}
	}

	/** @Function: showCenterPlayBtn -* @Description: 显示中间播放按钮
	 */
	private void showCenterPlayBtn() {
		// Hides the control bar first; the centre button is shown only when the error panel is
		// not, so the button is not drawn over the panel.
		setPlayMenuVisibility(View.GONE);
		if (mllayoutErrorInfo.getVisibility() == View.VISIBLE) {
			mPlayBtn.setVisibility(View.GONE);
		} else {
			mPlayBtn.setVisibility(View.VISIBLE);
		}

		mProgressBar.setVisibility(View.GONE);
		mPlayOrPauseBtn.setBackgroundResource(R.drawable.video_action_play_btn_selector);
	}
	/**
	 * 设置播放菜单显示或者隐藏
	 * @param visibility
	 */
	public void setPlayMenuVisibility(int visibility) {
		mrl_playOrProgress.setVisibility(visibility);
		// Removing any queued hide before posting a new one keeps a single pending message, so
		// each show restarts a full 3000 ms countdown. Hiding leaves any queued message in place.
		if (visibility == View.VISIBLE) {// 控制面板显示
			handler.removeMessages(HANDLER_DISSIMSS_PLAY_MENU);
			handler.sendEmptyMessageDelayed(HANDLER_DISSIMSS_PLAY_MENU, 3000L);// 3秒后播放面板消失
		}

	}
	/**
	 * 设置视频最大高度
	 * @param maxHeight
	 */
	public void setVideoMaxHeight(int maxHeight) {
		miVideoMaxHeight = maxHeight;
	}
	/**
	 * 设置播放视频的宽高
	 * @param isFillScreen
	 */
	public void setVideoLayoutParams(boolean isFillScreen) {
		DisplayMetrics dm = new DisplayMetrics();// 获取屏幕分辨率宽高
		Display display = mContext.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		int iScreenWidth = dm.widthPixels;
		int iScreenHeight = dm.heightPixels;
		// Full screen uses the raw display size. Otherwise the width fills the screen and the
		// height keeps the video aspect ratio: a 640x360 video on a 1080-pixel-wide screen gives
		// scale 1.6875 and height 607. While the video size is still zero, nothing changes.
		if (isFillScreen) {
			setVideoLayoutParams(iScreenWidth, iScreenHeight);
		} else {
			if (mPlayer.getVideoWidth() > 0 && mPlayer.getVideoHeight() > 0) {
				float scale = (float) iScreenWidth / mPlayer.getVideoWidth();
				int height = (int) (mPlayer.getVideoHeight() * scale);
				setVideoLayoutParams(iScreenWidth, height);
			}
		}
	}
	/**
	 * 设置播放视频的宽高
	 * @param iWidth
	 * @param iHeight
	 */
	private void setVideoLayoutParams(int iWidth, int iHeight) {
		// Only the height is clamped, so with a 500-pixel maximum, 1080x607 becomes 1080x500. The
		// surface, the cover and their parent all get identical sizes, so the cover spans exactly
		// the video area.
		if (miVideoMaxHeight > 0 && iHeight > miVideoMaxHeight) {
			iHeight = miVideoMaxHeight;
		}
		mSurfaceView.getLayoutParams().width = iWidth;
		mSurfaceView.getLayoutParams().height = iHeight;
		mimgvewThumbnail.getLayoutParams().width = iWidth;
		mimgvewThumbnail.getLayoutParams().height = iHeight;
		mrlayoutSurfaceViewParent.getLayoutParams().width = iWidth;
		mrlayoutSurfaceViewParent.getLayoutParams().height = iHeight;

	}
	/**
	 * 初始化视频参数
	 * @param iWidth
	 * @param iHeight
	 */
	private void initVideoLayoutParams(int iWidth, int iHeight) {
		DisplayMetrics dm = new DisplayMetrics();// 获取屏幕分辨率宽高
		Display display = mContext.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		int iScreenWidth = dm.widthPixels;
		// Same aspect-fit rule as setVideoLayoutParams, applied to the cover's size before the
		// video's is known: a 320x240 image on a 720-pixel screen gives scale 2.25 and height 540.
		if (iWidth > 0 && iHeight > 0) {
			float scale = (float) iScreenWidth / iWidth;
			int height = (int) (iHeight * scale);
			setVideoLayoutParams(iScreenWidth, height);
		}
	}
	/**
	 * 设置是否全屏
	 * @param isFillScreen
	 */
	public void setFillScreen(boolean isFillScreen) {
		// The layout is computed from the argument before the field is updated; the button then
		// shows the icon for switching back.
		CommonUtil.setFullScreen(mContext, isFillScreen);
		setVideoLayoutParams(isFillScreen);
		this.isFillScreen = isFillScreen;
		if (isFillScreen) {
			mimgvewFillScreen.setBackgroundResource(R.drawable.video_action_half_screen_btn_selector);
		} else {
			mimgvewFillScreen.setBackgroundResource(R.drawable.video_action_fill_screen_btn_selector);
		}
	}
	/**
	 * 切换屏幕的动作监听类
	 * @param onFillScreenChangeListener
	 */
	public void setOnFillScreenChangeListener(OnFillScreenChangeListener onFillScreenChangeListener) {
		mOnFillScreenChangeListener = onFillScreenChangeListener;
	}
	/**
	 * 注册视频开始播放的监听
	 * @param onVideoPlayListener
	 */
	public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
		mOnVideoPlayListener = onVideoPlayListener;
	}
	
	public void setVideoThumbnail(String thumnmailUrl){
		// Loads the image asynchronously through the shared ImageLoader; only a successful
		// non-null load reaches setVideoThumbnail(Bitmap), while failures and cancellations leave
		// the current cover.
		ImageLoader.getInstance().loadImage(thumnmailUrl,ImageLoaderUtil.getDisplayImageOptions(R.drawable.img_empty_logo_small), new ImageLoadingListener(){
			@Override
			public void onLoadingCancelled(String imageUri, View view) {}
			@Override
			public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
				if (loadedImage!=null) {
					setVideoThumbnail(loadedImage);
				}
			}
			@Override
			public void onLoadingFailed(String imageUri, View view,FailReason failReason) {}
			@Override
			public void onLoadingStarted(String imageUri, View view) {}
		});
	}
	/**
	 * 获取本地视频生成缩略图
	 * @param filePath 文件本地路径
	 * @param callBack 返回bitmap
	 */
	public void getVideoThumbnail(final  String  filePath ,ThumbnailCallBack callBack){
		// The callback is held in a field shared with the handler, so a second call before the
		// first finishes replaces the callback for both results.
		mThumbnailCallBack = callBack;
		new Thread(new Runnable() {
			@Override
			public void run() {
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				int kind = MediaStore.Video.Thumbnails.MINI_KIND;
				try {
					// The two-argument setDataSource with an empty header map is used from API 14
					// on; older releases fall back to the path-only overload.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						retriever.setDataSource(filePath, new HashMap<String, String>());
					} else {
						retriever.setDataSource(filePath);
					}
					// Time is in microseconds, so this asks for the sync frame nearest one second
					// in.
					Bitmap bitmap = retriever.getFrameAtTime(1000000,MediaMetadataRetriever.OPTION_CLOSEST_SYNC);//取视频第1秒附近的帧
					if (kind == MediaStore.Images.Thumbnails.MICRO_KIND && bitmap != null) {
						bitmap = ThumbnailUtils.extractThumbnail(bitmap,bitmap.getWidth(), bitmap.getHeight(),ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
					}
					// The frame is posted to the handler rather than applied here, because views
					// may only be changed on the thread that created them, whose looper the
					// handler uses.
					Message msg = new Message();
					msg.obj = bitmap;
					msg.what = HANDLER_GET_THUMBNAIL;
					handler.sendMessage(msg);
				} catch (IllegalArgumentException ex) {
					// retriever 在 finally 中释放
				} catch (RuntimeException ex) {
					// retriever 在 finally 中释放
				} finally {
					// If setDataSource or frame extraction throws, no message is sent and the
					// callback is never called; the retriever is released either way.
					release(retriever);
				}
			}
		}).start();
	}

	/**
	 * Synchronous variant for a content Uri: it blocks the caller, lets exceptions from
	 * setDataSource propagate, and returns a possibly null frame near one second.
	 */
	Bitmap getVideoThumbnail(Context context, Uri uri) {
	    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
	    try {
	        mmr.setDataSource(context, uri);
	        return mmr.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
	    } finally {
	        release(mmr);
	    }
	}

	/** 释放 retriever；释放时的异常不影响取到的缩略图 */
	private static void release(MediaMetadataRetriever retriever) {
		try {
			// Errors from release are swallowed so they cannot replace a result or exception from
			// the surrounding try.
			retriever.release();
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Created during field initialization, before the constructor body runs initView, and bound to
	 * the looper of the thread constructing the view.
	 */
	public Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_GET_THUMBNAIL:
				// A null frame is dropped without calling the callback; otherwise the cover is set
				// and resized before the callback sees the bitmap.
				if (msg.obj != null) {
					Bitmap bitmap = (Bitmap) msg.obj;
					setVideoThumbnail(bitmap);
					if(mThumbnailCallBack!=null)
					mThumbnailCallBack.onThumbnail(bitmap);
					mSurfaceView.setBackgroundResource(R.drawable.transparent);
				}
				break;
			case HANDLER_DISSIMSS_PLAY_MENU:
				// Arrives 3000 ms after the last setPlayMenuVisibility(VISIBLE) unless a newer
				// show or a seek-bar touch removed it.
				setPlayMenuVisibility(View.GONE);
				break;
			}
			return false;
		}

	});

	/*** @Function: isNetworkAvailable -* @Description: 网络是否可用，不可用时提示
	 */
	public boolean isNetworkAvailable() {
		boolean isAvailable = true;
		// Besides returning the answer, this shows a toast when there is no network, so every
		// caller gets the user message for free.
		if (!NetSateUtil.isNetworkAvailable(mContext)) {
			isAvailable = false;
			ShowMsg.showToast(mContext, "无法连接网络，请稍后再试");
		}
		return isAvailable;
	}

	/*** @Function: isWifiAvailable -* @Description: 是否在wifi环境下
	 */
	public boolean isWifiAvailable() {
		return NetSateUtil.isWifiConnected(mContext);
	}
// 播放按钮点击事件，非wifi时先确认
	public class PlayBtnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (CommonUtil.isLeastSingleClick()) {
				if (isNetworkAvailable()) {
					// On mobile data, a fresh start asks for confirmation before playing; resuming
					// from pause, replaying after completion, or any start on Wi-Fi plays straight
					// away. Declining the dialog does nothing.
					if (!isWifiAvailable()&&!mPlayer.isPlayComplete()&&!mPlayer.isPlayPause()) {
						ShowMsg.showConfirmDialog(mContext, new ShowMsg.IConfirmDialog() {
							@Override
							public void onConfirm(boolean isTrue) {
								if (isTrue) {
									play();
								}
							}
						}, "继续播放", "停止播放", "继续播放，运营商将收取流量费用");
					} else {
						play();
					}
				}
			}
		}
	}
	/**
	 * Receives only non-null frames, on the handler's thread, after the cover has been updated.
	 */
	public interface ThumbnailCallBack{
		public void onThumbnail(Bitmap bitmap);
	}
	/*** @ClassName: OnFillScreenChangeListener -*  @Description: 是否全屏播放视频接口
	 */
	public interface OnFillScreenChangeListener {
		/**
		 * Receives the already-flipped value of isFillScreen.
		 */
		public void onFillScreenChange(boolean isFillScreen);
	}
	/*** @ClassName: OnVideoPlayListener
	 * @Description: 视频播放监听事件
	 */
	public interface OnVideoPlayListener {
		/**
		 * Called from the prepared callback, after the cover is hidden and the video is resized.
		 */
		public void onVideoPlay();
	}
}
