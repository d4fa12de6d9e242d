/*
 * Wraps a Tencent SDK client for QQ login and for sharing to QQ, and reports results to listeners
 * set by the caller. APP_ID must be assigned before construction, because the constructor passes
 * it to Tencent.createInstance once. The context must be an Activity, since authorize and shareQQ
 * cast it. Callbacks go through the private Listener subclass: errors show a toast and cancels are
 * ignored, so the listeners hear only of completion.
 */
package com.android.zcomponent.util.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.android.zcomponent.util.StringUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 登录与分享到 QQ/空间
 */
public class QQconnectHandle {
	/** QQ 互联的应用 id，由应用设置 */
	public static String APP_ID = "";

	private final Context mContext;
	private final Tencent mTencent;
	private AuthSuccessListener mAuthSuccessListener;
	private SendMsgSuccessListener mSendMsgSuccessListener;

	public interface AuthSuccessListener {
		void onQQAuthSuccess(String response);

		void onQQUserInfo(AccountInfo info);
	}

	public interface SendMsgSuccessListener {
		void onQQSendMsgComplete(int msgCode, String response);
	}

	public QQconnectHandle(Context context) {
		mContext = context;
		// The client is bound to the APP_ID value read here, so later changes to APP_ID do not
		// affect this instance.
		mTencent = Tencent.createInstance(APP_ID, context);
	}

	public Tencent getTencentClass() {
		return mTencent;
	}

	public void setAuthSuccessListener(AuthSuccessListener listener) {
		mAuthSuccessListener = listener;
	}

	public void setSendMsgSuccessListener(SendMsgSuccessListener listener) {
		mSendMsgSuccessListener = listener;
	}

	public void authorize() {
		mTencent.login((Activity) mContext, "all", new Listener() {
			@Override
			public void onComplete(Object response) {
				// The login response is cast to JSONObject, and optString is used so that a
				// missing openid or access_token does not throw.
				JSONObject json = (JSONObject) response;
				AccountInfo info = new AccountInfo();
				info.openId = json.optString("openid");
				info.accessToken = json.optString("access_token");
				// Without an auth listener the login result is dropped. With one, the account info
				// is delivered before the raw JSON text.
				if (mAuthSuccessListener != null) {
					mAuthSuccessListener.onQQUserInfo(info);
					mAuthSuccessListener.onQQAuthSuccess(json.toString());
				}
			}
		});
	}

	public void shareQQ(ShareReqParams params) {
		Bundle bundle = new Bundle();
		bundle.putString(Tencent.SHARE_TITLE, params.title);
		// The summary is the parameters' toString text rather than a single field.
		bundle.putString(Tencent.SHARE_SUMMARY, params.toString());
		bundle.putString(Tencent.SHARE_TARGET_URL, params.shareUrl);
		// The image URL is added only when StringUtil.isEmptyString reports it non-empty.
		if (!StringUtil.isEmptyString(params.imageUrl)) {
			bundle.putString(Tencent.SHARE_IMAGE_URL, params.imageUrl);
		}
		mTencent.shareToQQ((Activity) mContext, bundle, new Listener() {
			@Override
			public void onComplete(Object response) {
				if (mSendMsgSuccessListener != null) {
					// Code 1 is passed with the response turned into text. Errors and cancels
					// never reach this listener.
					mSendMsgSuccessListener.onQQSendMsgComplete(1, String.valueOf(response));
				}
			}
		});
	}

	/**
	 * Base callback shared by login and share. onError toasts the SDK error message and onCancel
	 * does nothing, so each subclass supplies only onComplete.
	 */
	private abstract class Listener implements IUiListener {
		@Override
		public void onError(UiError error) {
			Toast.makeText(mContext, error.errorMessage, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel() {
		}
	}
}
