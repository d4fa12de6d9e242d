/*
 * Callback that receives a ZXing decode result, the barcode bitmap and a scale factor.
 */
package com.android.zcomponent.qccode;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface IDecodeResult {
	void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor);
}
