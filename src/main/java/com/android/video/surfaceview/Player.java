/*
 * Wraps a MediaPlayer bound to a SurfaceView, a SeekBar and a time TextView. The player is created
 * lazily in surfaceCreated, so playUrl, play and isPlaying need the surface to exist first.
 * playUrl resets the player, loads the url asynchronously and schedules a 500 ms timer task. That
 * task posts message 0 (refresh progress) or message 1 (network lost) to handleProgress, which
 * updates the UI on the handler's thread. onPrepared starts playback only while the surface is
 * showing, and onCompletion rewinds to zero. Caller listeners run after the internal handling.
 */
package com.android.video.surfaceview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.android.zcomponent.util.NetSateUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class Player implements OnBufferingUpdateListener,
		OnCompletionListener, OnErrorListener, OnPreparedListener,
		SurfaceHolder.Callback {
	/**
	 * Passed as the what code to the error listener when playback stops because the network is
	 * gone.
	 */
	public static final int ERROR_NET_DISCONNECT = 10000;
	// 播放器重构控制标识
	private boolean isSurfaceViewShowing;
	// 视频播放高度，播放宽度标识
	private int mVideoHeight;
	private int mVideoWidth;
	private SurfaceHolder surfaceHolder;
	public MediaPlayer mediaPlayer;
	/**
	 * Both values are in milliseconds and are cached by the progress refresh, then reused by the
	 * seek bar, pause, completion and surface recreation.
	 */
	private int miTotalDuration;
	private int miCurPlayerPosition;
	private boolean isPlayComplete;
	private boolean isPlayPause;
	private boolean isPlayPrepare;
	/**
	 * A single Timer is shared across playUrl calls, and each call cancels the previous task
	 * before scheduling a new one.
	 */
	private Timer mTimer = new Timer();
	private SeekBar mSeekBar;

	private TextView mtvTime;

	private ProgressBarTimerTask mTimerTask;
	private Context mContext;
	private OnPreparedListener mOnPreparedListener;
	private OnCompletionListener mOnCompletionListener;
	private OnErrorListener mOnErrorListener;
	private OnBufferingUpdateListener mOnBufferingUpdateListener;
	private OnSurfaceCreatedListener mOnSurfaceCreatedListener;

	public boolean isSurfaceViewShowing() {
		return isSurfaceViewShowing;
	}

	public void setSurfaceViewShowing(boolean isSurfaceViewShowing) {
		this.isSurfaceViewShowing = isSurfaceViewShowing;
	}

	public interface OnSurfaceCreatedListener {
		void onSurfaceCreated();
	}

	public Player(Context context, SurfaceView surfaceView, SeekBar seekbar,
			TextView tv) {
		this.mContext = context;
		this.mtvTime = tv;
		this.mSeekBar = seekbar;
		this.surfaceHolder = surfaceView.getHolder();
		this.surfaceHolder.addCallback(this);
		this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			// Holds the seek target in milliseconds, computed in onProgressChanged and used when
			// the drag ends.
			int progress;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				try {
					// With no network, the drag pauses playback instead of seeking.
					if (!NetSateUtil.isNetworkAvailable(mContext)) {
						pause();
					} else {
						mediaPlayer.seekTo(progress);
						// Refreshes right away so the bar and time don't wait up to 500 ms for the
						// next tick.
						handleProgress.sendEmptyMessage(0);
					}
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				try {
					// fromUser is not checked, so programmatic setProgress calls also update this.
					// For example, a total of 200000 ms, progress 50 and max 100 give 100000 ms.
					this.progress = miTotalDuration * progress
							/ seekBar.getMax();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@SuppressLint("SimpleDateFormat")
	private void setPlayTime(int totalDuration, int curPosition) {
		// The pattern is HH:mm:ss from one hour (3600000 ms) upward, otherwise mm:ss; for example,
		// 125000 ms prints as 02:05.
		SimpleDateFormat dateFormat = new SimpleDateFormat(totalDuration >= 3600000 ? "HH:mm:ss" : "mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));// 时长不随时区偏移
		String curTime = dateFormat.format(new Date(curPosition));
		// A total of zero or less, meaning the duration is unknown, shows only the current time.
		if (totalDuration > 0) {
			String totalTime = dateFormat.format(new Date(totalDuration));
			mtvTime.setText(curTime + " / " + totalTime);
		} else {
			mtvTime.setText(curTime);
		}
	}

	public void play() {
		mediaPlayer.start();
	}

	public void playUrl(String videoUrl) {
		try {
			// Cancelling the old task keeps a single refresh task ticking.
			if (mTimerTask != null) {
				mTimerTask.cancel();
			}
			mTimerTask = new ProgressBarTimerTask();
			// Runs immediately, then every 500 ms on the Timer's own background thread.
			mTimer.schedule(mTimerTask, 0, 500);
			// reset returns the player to idle, which makes setDataSource legal again on a reused
			// player.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(videoUrl);
			// Preparation finishes in onPrepared, which starts playback.
			mediaPlayer.prepareAsync();
		} catch (IllegalArgumentException e) {
			Log.i("通知", "播放过程中出现了错误哦");
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
		this.mOnPreparedListener = onPreparedListener;
	}

	public void setOnCompletionListener(
			OnCompletionListener oncompletionListener) {
		this.mOnCompletionListener = oncompletionListener;
	}

	public void setOnBufferingUpdateListener(
			OnBufferingUpdateListener onBufferingUpdateListener) {
		this.mOnBufferingUpdateListener = onBufferingUpdateListener;
	}

	public void setOnErrorListener(OnErrorListener onErrorListener) {
		this.mOnErrorListener = onErrorListener;
	}

	public void setOnSurfaceCreatedListener(
			OnSurfaceCreatedListener onSurfaceCreatedListener) {
		this.mOnSurfaceCreatedListener = onSurfaceCreatedListener;
	}

	// what 0: 刷新进度；what 1: 网络断开通知
	Handler handleProgress = new Handler() {
		// Runs on the looper of the thread that created the Player, so timer ticks reach the
		// SeekBar and TextView there and not on the timer thread.
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				try {
					if (mediaPlayer.isPlaying()) {
						miCurPlayerPosition = mediaPlayer.getCurrentPosition();
						miTotalDuration = mediaPlayer.getDuration();
						if (miTotalDuration > 0) {
							// For example, max 100, position 30000 and total 120000 give progress
							// 25.
							long pos = mSeekBar.getMax() * miCurPlayerPosition
									/ miTotalDuration;
							mSeekBar.setProgress((int) pos);
							setPlayTime(miTotalDuration, miCurPlayerPosition);
						}
					}
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			} else if (msg.what == 1) {
				mediaPlayer.reset();// 在主线程重置，不与主线程对播放器的调用并发
				if(mOnErrorListener!=null)mOnErrorListener.onError(mediaPlayer, ERROR_NET_DISCONNECT, 0);
			}
		};
	};

	public class ProgressBarTimerTask extends TimerTask {
		@Override
		public void run() {
			if (mediaPlayer != null) {
				// Triggers only when the network is down and nothing is playing. cancel() stops
				// this task, so message 1 is sent at most once per task.
				if (!NetSateUtil.isNetworkAvailable(mContext) && !isPlaying()) {
					cancel();
					handleProgress.sendEmptyMessage(1);
				} else
					try {
						// Skips the refresh while the seek bar is pressed, so the user's drag is
						// not overwritten.
						if (mediaPlayer.isPlaying() && !mSeekBar.isPressed()) {
							handleProgress.sendEmptyMessage(0);
						}
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
			}
		}
	}

	public void pause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			try {
				// The cached position lets surfaceCreated seek back to it after the surface is
				// recreated.
				miCurPlayerPosition = mediaPlayer.getCurrentPosition();
			} catch (Exception e) {
			}
			mediaPlayer.pause();
			setPlayPause(true);
		}
	}

	public void stop() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
	}

	public void playOrpause() {
		if (isPlaying()) {
			pause();
		} else {
			play();
		}
	}

	/**
	 * Requires surfaceCreated to have run, because mediaPlayer is only built there.
	 */
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	public boolean isPlayComplete() {
		return isPlayComplete;
	}

	public void setPlayComplete(boolean isPlayComplete) {
		this.isPlayComplete = isPlayComplete;
	}

	 public boolean isPlayPause() {
		 return isPlayPause;
	 }

	 public boolean isPlayPrepare(){
		 return  isPlayPrepare;
	 }

	  public void setPlayPause(boolean isPlayPause) {
		 this.isPlayPause = isPlayPause;
	  }

	/**
	 * Cancels the timer first so no further ticks post to the handler, then stops playback if it
	 * is running and releases the player.
	 */
	public void release() {
		if (mTimer != null) {
			mTimer.cancel();
		}
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
		}
	}

	public int getVideoHeight() {
		return mVideoHeight;
	}

	public void setVideoHeight(int videoHeight) {
		this.mVideoHeight = videoHeight;
	}

	public int getVideoWidth() {
		return mVideoWidth;
	}

	public void setVideoWidth(int videoWidth) {
		this.mVideoWidth = videoWidth;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * The first creation builds and wires the player, then notifies the listener, where callers
	 * can start playUrl. Later creations reattach the new surface and seek to the cached position.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		Log.e("mediaPlayer", "surface created");
		try {
			setSurfaceViewShowing(true);
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setDisplay(surfaceHolder);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setOnBufferingUpdateListener(this);
				mediaPlayer.setOnPreparedListener(this);
				mediaPlayer.setOnErrorListener(this);
				mediaPlayer.setOnCompletionListener(this);
				if (mOnSurfaceCreatedListener != null)
					mOnSurfaceCreatedListener.onSurfaceCreated();
			} else {
				mediaPlayer.setDisplay(surfaceHolder);
				if (miCurPlayerPosition > 0) {
					mediaPlayer.seekTo(miCurPlayerPosition);
				}
			}
		} catch (Exception e) {
			Log.e("mediaPlayer", "error", e);
		}
	}

	/**
	 * Only the flag is cleared; the player is kept so a new surface can be attached later.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.e("mediaPlayer", "surface destroyed");
		setSurfaceViewShowing(false);
	}

	public void onPrepared(MediaPlayer player) {
		Log.e("mediaPlayer", "onPrepared");
		mVideoWidth = mediaPlayer.getVideoWidth();
		mVideoHeight = mediaPlayer.getVideoHeight();
		// A width or height of zero means no video size is known, and then nothing happens. If the
		// surface is gone, the player is stopped and reset instead of playing with no display.
		if (mVideoWidth != 0 && mVideoHeight != 0) {
			if (isSurfaceViewShowing()) {
				isPlayPrepare = true;
				if (mOnPreparedListener != null)
					mOnPreparedListener.onPrepared(player);
				player.start();
			} else {
				try {
					player.stop();
					player.reset();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void onCompletion(MediaPlayer player) {
		Log.e("mediaPlayer", "onCompletion");
		try {
			// A completion reported at position zero is ignored. The complete flag is set only
			// when the position equals the cached duration exactly.
			if (player.getCurrentPosition() != 0) {
				if (player.getCurrentPosition() == miTotalDuration) {
					setPlayComplete(true);
				}
				if (mOnCompletionListener != null)
					mOnCompletionListener.onCompletion(player);

				// Rewinds to the start and shows a current time of zero next to the total.
				if (miTotalDuration > 0) {
					setPlayTime(miTotalDuration, 0);
					mediaPlayer.seekTo(0);
				}
				miCurPlayerPosition = 0;
				mSeekBar.setProgress(0);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public void onBufferingUpdate(MediaPlayer player, int bufferingProgress) {
		// bufferingProgress is the buffered percentage and is set directly as the secondary
		// progress; currentProgress is used only in the log line.
		mSeekBar.setSecondaryProgress(bufferingProgress);
		int duration = mediaPlayer.getDuration();
		int currentProgress = duration > 0 ? mSeekBar.getMax() * mediaPlayer.getCurrentPosition()
				/ duration : 0;
		Log.e(currentProgress + "% play", bufferingProgress + "% buffer");
		if (mOnBufferingUpdateListener != null)
			mOnBufferingUpdateListener.onBufferingUpdate(player,
					bufferingProgress);
	}

	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e("TAG", "播放出错：what = " + what + "extra = "
				+ extra);
		// Only a dead media server resets the player; the other codes are just logged before being
		// forwarded.
		if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
			Log.e("TAG", "MEDIA_ERROR_SERVER_DIED");
			mediaPlayer.reset();
		} else if (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
			Log.e("TAG", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
		} else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
			Log.e("TAG", "MEDIA_ERROR_UNKNOWN");
		}
		if (mOnErrorListener != null)
			mOnErrorListener.onError(mp, what, extra);
		// Returning false makes MediaPlayer call onCompletion after the error.
		return false;
	}
}
