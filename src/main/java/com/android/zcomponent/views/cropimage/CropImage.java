/*
 * An activity that loads the image named by the image-path extra and shows it. On save it crops
 * the centred region of the requested aspect ratio, optionally scales it, and overwrites the same
 * file as JPEG. It then returns RESULT_OK with the path, while discard returns RESULT_CANCELED. A
 * missing path or an undecodable file finishes the activity at once.
 */
package com.android.zcomponent.views.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.component.zcomponent.R;
import com.android.zcomponent.util.ShowMsg;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片：按 aspectX:aspectY 取图片中间最大的区域，scale 时缩放为 outputX x outputY，
 * 写回 image-path 并返回 RESULT_OK 与 image-path
 */
public class CropImage extends Activity {
	public static final String IMAGE_PATH = "image-path";

	private String mImagePath;
	private Bitmap mBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cropimage);
		mImagePath = getIntent().getStringExtra(IMAGE_PATH);
		mBitmap = mImagePath == null ? null : BitmapFactory.decodeFile(mImagePath);
		if (mBitmap == null) {
			finish();
			return;
		}
		((ImageView) findViewById(R.id.cropimage_crop_image)).setImageBitmap(mBitmap);
		findViewById(R.id.cropimage_discard).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		findViewById(R.id.cropimage_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	private void save() {
		Intent intent = getIntent();
		// A missing aspect, or an aspect of zero or less, skips the ratio crop, so the whole
		// bitmap is kept.
		int aspectX = intent.getIntExtra("aspectX", 0);
		int aspectY = intent.getIntExtra("aspectY", 0);
		int width = mBitmap.getWidth();
		int height = mBitmap.getHeight();
		if (aspectX > 0 && aspectY > 0) {
			// Cross-multiplying compares width/height against aspectX/aspectY without division.
			// For example, 400x300 at 1:1 gives 400 > 300, so the width becomes 300.
			if (width * aspectY > height * aspectX) {
				width = height * aspectX / aspectY;
			} else {
				height = width * aspectY / aspectX;
			}
		}
		// The offsets centre the crop. For a 400x300 image cropped to 300x300, the x offset is 50
		// and the y offset is 0.
		Bitmap cropped = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - width) / 2, (mBitmap.getHeight() - height) / 2,
				width, height);
		int outputX = intent.getIntExtra("outputX", 0);
		int outputY = intent.getIntExtra("outputY", 0);
		// Scaling happens only when scale is true and both outputs are positive. Otherwise the
		// crop keeps its own size.
		if (intent.getBooleanExtra("scale", false) && outputX > 0 && outputY > 0) {
			cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
		}
		// On a write failure a toast is shown and the activity stays open with no result set.
		try (FileOutputStream out = new FileOutputStream(mImagePath)) {
			cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			ShowMsg.showToast(this, "保存图片失败");
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, mImagePath));
		finish();
	}
}
