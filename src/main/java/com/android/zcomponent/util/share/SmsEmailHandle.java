/*
 * Shares ShareReqParams by SMS, by email or by copying to the clipboard. All three use the
 * parameters' toString as the body, and email and clipboard also use the title.
 */
package com.android.zcomponent.util.share;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.zcomponent.util.LogEx;

/**
 * 短信、邮件分享与复制到剪贴板
 */
public class SmsEmailHandle {
	private final Context mContext;

	public SmsEmailHandle(Context context) {
		mContext = context;
	}

	public void sendSms(ShareReqParams params) {
		// A bare smsto: URI opens a messaging app with no recipient, and the text goes in the
		// sms_body extra.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", params.toString());
		start(intent);
	}

	public void sendEmail(ShareReqParams params) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, params.title);
		intent.putExtra(Intent.EXTRA_TEXT, params.toString());
		start(intent);
	}

	public void copy(ShareReqParams params) {
		// The title becomes the clip label, while the pasted content is the toString text.
		ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(params.title, params.toString()));
	}

	/**
	 * When no app matches, startActivity throws ActivityNotFoundException. It is logged as a
	 * warning and the share does nothing.
	 */
	private void start(Intent intent) {
		try {
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			LogEx.w("SmsEmailHandle", "no app for " + intent);
		}
	}
}
