/*
 * Screen for scanning QR codes and barcodes; it adds no behaviour of its own to the inherited
 * component activity.
 */
package com.android.juzbao.activity;

import android.os.Bundle;

import com.android.zcomponent.activity.ComponentBarcodeActivity;

/**
 * 二维码/条形码扫描界面
 *
 */
public class BarcodeActivity extends ComponentBarcodeActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
}
