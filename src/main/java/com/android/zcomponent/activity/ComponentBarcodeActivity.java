/*
 * Scans barcodes from the camera preview. onResume opens the camera and onPause releases it. The
 * preview starts once both the camera and the surface exist, so whichever of onResume or
 * surfaceCreated comes second calls startPreview. Frames are requested one at a time and decoded
 * by zxing on a background HandlerThread. When a frame cannot be decoded, the main thread asks for
 * the next one. On success the activity beeps, returns the text and finishes. A button toggles the
 * torch on the open camera.
 */
package com.android.zcomponent.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.android.component.zqccode.R;
import com.android.zcomponent.qccode.IDecodeResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 二维码/条形码扫描：相机预览，后台用 zxing 解码预览帧，解出后交给 handleDecode
 */
public class ComponentBarcodeActivity extends Activity implements IDecodeResult, SurfaceHolder.Callback,
		Camera.PreviewCallback {
	/** 扫描结果的文字 */
	public static final String RESULT = "result";

	/**
	 * Created when the activity is built on the main thread, so posted runnables run there.
	 */
	private final Handler mMainHandler = new Handler();
	/**
	 * Used only on the decode thread, one frame at a time.
	 */
	private final MultiFormatReader mReader = new MultiFormatReader();
	private HandlerThread mDecodeThread;
	private Handler mDecodeHandler;
	private SurfaceHolder mSurfaceHolder;
	private Camera mCamera;
	private View mLightIcon;
	/**
	 * Set in surfaceCreated and cleared in surfaceDestroyed; together with mCamera it decides when
	 * the preview may start.
	 */
	private boolean mHasSurface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode_main);
		mSurfaceHolder = ((SurfaceView) findViewById(R.id.barcodemain_surface_preview_view)).getHolder();
		mSurfaceHolder.addCallback(this);
		mLightIcon = findViewById(R.id.barcode_icon_light);
		findViewById(R.id.barcode_imgvew_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.barcode_llayout_icon_light).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTorch(!mLightIcon.isSelected());
			}
		});
		// Started here and quit in onDestroy; decoding runs off the main thread so the preview
		// stays responsive.
		mDecodeThread = new HandlerThread("barcode-decode");
		mDecodeThread.start();
		mDecodeHandler = new Handler(mDecodeThread.getLooper());
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Camera.open throws when the camera is busy or missing; the warning is shown and
			// mCamera stays null, so onPause and setTorch skip it.
			mCamera = Camera.open();
		} catch (RuntimeException e) {
			((TextView) findViewById(R.id.barcode_warn)).setText("无法打开相机");
			return;
		}
		// If the surface already exists, start now; otherwise surfaceCreated starts the preview
		// once the surface arrives.
		if (mHasSurface) {
			startPreview();
		}
	}

	@Override
	protected void onPause() {
		if (mCamera != null) {
			// The pending callback is cleared before release, and mCamera is nulled, which stops
			// the retry loop in decode.
			mCamera.setOneShotPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
		// Releasing the camera turns the torch off, so the icon is reset to match.
		mLightIcon.setSelected(false);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Quitting the looper drops decode tasks still queued.
		mDecodeThread.quit();
		super.onDestroy();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mHasSurface = true;
		if (mCamera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mHasSurface = false;
	}

	private void startPreview() {
		try {
			mCamera.setPreviewDisplay(mSurfaceHolder);
		} catch (java.io.IOException e) {
			((TextView) findViewById(R.id.barcode_warn)).setText("无法打开相机");
			return;
		}
		// A one-shot callback delivers one frame; the next one is requested only after a failed
		// decode, so at most one frame is being decoded at a time.
		mCamera.startPreview();
		mCamera.setOneShotPreviewCallback(this);
	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera camera) {
		// The size is read here so the decode thread works only with the bytes and numbers, not
		// the camera.
		final Camera.Size size = camera.getParameters().getPreviewSize();
		mDecodeHandler.post(new Runnable() {
			@Override
			public void run() {
				decode(data, size.width, size.height);
			}
		});
	}

	/** 在解码线程中解一帧；解不出时请相机再给一帧 */
	private void decode(byte[] data, int width, int height) {
		// Uses the whole frame: crop at 0,0 with full width and height, not mirrored.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		try {
			// Throws a ReaderException when no code is found in the frame, which leads to the
			// retry branch.
			final Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			final Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
					source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
			// Ratio of thumbnail width to frame width; for example, a 640-wide frame with a
			// 320-wide thumbnail gives 0.5.
			final float scaleFactor = (float) source.getThumbnailWidth() / width;
			// The beep, result and finish run on the main thread.
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					beep();
					handleDecode(result, barcode, scaleFactor);
				}
			});
		} catch (ReaderException e) {
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					// The camera is null once onPause has released it, and then no further frame
					// is requested.
					if (mCamera != null) {
						mCamera.setOneShotPreviewCallback(ComponentBarcodeActivity.this);
					}
				}
			});
		} finally {
			// Runs after success and failure alike, so no reader state carries over to the next
			// frame.
			mReader.reset();
		}
	}

	private void beep() {
		// MediaPlayer.create returns null when the sound cannot be prepared; each player releases
		// itself when playback completes.
		MediaPlayer player = MediaPlayer.create(this, R.raw.qrcode_beep);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		}
	}

	private void setTorch(boolean on) {
		if (mCamera == null) {
			return;
		}
		// Read-modify-write of the parameters, so other camera settings are kept.
		Camera.Parameters parameters = mCamera.getParameters();
		parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
		mCamera.setParameters(parameters);
		mLightIcon.setSelected(on);
	}

	/** 解出结果：把文字交回并关闭 */
	@Override
	public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
		// The caller reads the text from the RESULT extra in onActivityResult.
		setResult(RESULT_OK, new Intent().putExtra(RESULT, rawResult.getText()));
		finish();
	}
}
