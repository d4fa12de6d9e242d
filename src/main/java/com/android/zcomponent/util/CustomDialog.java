/*
 * Dialog whose content is the given layout, drawn on a transparent window that fills the screen,
 * with optional dimming and cancelling.
 */
package com.android.zcomponent.util;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 以布局为内容、铺满屏幕的对话框
 */
public class CustomDialog extends Dialog {

	/**
	 * @param dimBehind 是否使背后的界面变暗
	 */
	public CustomDialog(Context context, int layoutResID, boolean dimBehind) {
		this(context, layoutResID, dimBehind, true);
	}

	/**
	 * @param dimBehind  是否使背后的界面变暗
	 * @param cancelable 返回键是否关闭对话框
	 */
	public CustomDialog(Context context, int layoutResID, boolean dimBehind, boolean cancelable) {
		super(context);
		// Must come before setContentView, which would otherwise throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutResID);
		setCancelable(cancelable);
		Window window = getWindow();
		// Transparent, so the layout draws everything shown; setLayout after setContentView makes
		// the window fill the screen.
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		if (!dimBehind) {
			// Dialogs dim what is behind them by default, so the flag is only cleared here.
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}
}
