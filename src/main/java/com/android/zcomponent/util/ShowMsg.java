/*
 * Shows short toasts and a two-button confirm dialog that reports which button was pressed.
 */
package com.android.zcomponent.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class ShowMsg {

	public interface IConfirmDialog {
		void onConfirm(boolean isTrue);
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int msgId) {
		Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
	}

	public static void showConfirmDialog(Context context, final IConfirmDialog confirm, String ok, String cancel,
			String message) {
		// Dismissing with the back key calls neither button, so confirm gets no call then.
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						confirm.onConfirm(true);
					}
				}).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						confirm.onConfirm(false);
					}
				}).show();
	}
}
