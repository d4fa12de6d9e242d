/*
 * Records one video clip. A single button starts and stops recording. startRecord opens and
 * unlocks the camera for MediaRecorder and writes an mp4 into the app's external files directory.
 * mTick counts seconds on the main thread and stops the recording at the limit. stopRecord sets
 * the activity result and finishes. release frees the recorder, then locks and releases the
 * camera, and onDestroy calls it as well.
 */
package com.android.zcomponent.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.component.zcomponent.R;
import com.android.zcomponent.util.ShowMsg;

import java.io.File;

/**
 * 录制视频：最长 durtion_limit 秒，返回 RESULT_OK 与 video_path
 */
public class RecordActivity extends Activity {
	private final Handler mHandler = new Handler();
	private SurfaceView mSurfaceView;
	private Button mbtnRecord;
	private TextView mtvewTime;
	private Camera mCamera;
	private MediaRecorder mRecorder;
	private File mVideoFile;
	private int miLimit;
	private int miSeconds;

	/**
	 * Runs once a second after the recording starts; with a limit of 10, the tenth run shows
	 * "10/10s" and stops the recording.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			miSeconds++;
			mtvewTime.setText(miSeconds + "/" + miLimit + "s");
			if (miSeconds >= miLimit) {
				stopRecord();
			} else {
				mHandler.postDelayed(this, 1000);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_record);
		// Defaults to 10 seconds when the extra is absent.
		miLimit = getIntent().getIntExtra("durtion_limit", 10);
		mSurfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		mtvewTime = (TextView) findViewById(R.id.textViewTime);
		mbtnRecord = (Button) findViewById(R.id.btnEnd);
		mbtnRecord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null recorder means nothing is recording, because release nulls it.
				if (mRecorder == null) {
					startRecord();
				} else {
					stopRecord();
				}
			}
		});
	}

	private void startRecord() {
		try {
			// The name is made unique by the current time in milliseconds.
			mVideoFile = new File(getExternalFilesDir(null), "video_" + System.currentTimeMillis() + ".mp4");
			mCamera = Camera.open();
			// The camera must be unlocked before MediaRecorder can use it.
			mCamera.unlock();
			mRecorder = new MediaRecorder();
			mRecorder.setCamera(mCamera);
			// MediaRecorder needs this order: sources, then output format, then encoders; any
			// other order throws IllegalStateException.
			mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			// In milliseconds: a 10-second limit gives 10000.
			mRecorder.setMaxDuration(miLimit * 1000);
			mRecorder.setOutputFile(mVideoFile.getPath());
			SurfaceHolder holder = mSurfaceView.getHolder();
			mRecorder.setPreviewDisplay(holder.getSurface());
			mRecorder.prepare();
			mRecorder.start();
		} catch (Exception e) {
			// Frees whatever was already created; the screen stays open so the user can try again.
			release();
			ShowMsg.showToast(this, "无法录制视频");
			return;
		}
		miSeconds = 0;
		mbtnRecord.setText("停止");
		mHandler.postDelayed(mTick, 1000);
	}

	private void stopRecord() {
		// Removed first, so a queued tick cannot call stopRecord a second time.
		mHandler.removeCallbacks(mTick);
		boolean saved = true;
		try {
			mRecorder.stop();
		} catch (RuntimeException e) {
			saved = false; // 录制时间过短时没有可用的视频
		}
		release();
		if (saved) {
			setResult(RESULT_OK, new Intent().putExtra("video_path", mVideoFile.getPath()));
		} else {
			// The unusable file is removed and the caller gets RESULT_CANCELED.
			mVideoFile.delete();
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	private void release() {
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
		}
		if (mCamera != null) {
			// Re-locks the camera, undoing the unlock in startRecord, before releasing it.
			mCamera.lock();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Covers leaving the screen while recording; no result is set on this path.
		mHandler.removeCallbacks(mTick);
		release();
		super.onDestroy();
	}
}
