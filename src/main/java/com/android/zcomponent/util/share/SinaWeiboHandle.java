/*
 * Drives Weibo SSO authorization and sharing through the Weibo SDK, and reports outcomes to a
 * single SinaweiboAuthSuccessListener. APP_KEY must be set before construction, since the share
 * API is created with it then. authorize reads APP_KEY again each time it builds an SsoHandler.
 * The context must be an Activity for authorize and sendMsgWithPic. Share results are read only
 * when handleWeiboResponse is given an Intent.
 */
package com.android.zcomponent.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.component.zshare.R;
import com.android.zcomponent.util.ShowMsg;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * 新浪微博授权与分享
 */
public class SinaWeiboHandle {
	/** 新浪微博的应用 key，由应用设置 */
	public static String APP_KEY = "";
	/** 分享成功 */
	public static final int MSG_CODE_SEND_SUCCESS = 3;

	private final Context mContext;
	private final IWeiboShareAPI mWeiboApi;
	/**
	 * Null until the first authorize call, and replaced by each later call.
	 */
	private SsoHandler mSsoHandler;
	private SinaweiboAuthSuccessListener mListener;

	public interface SinaweiboAuthSuccessListener {
		void onSinaweiboAuthSuccess();

		void onSinaSendMsgComplete(int msgCode, String response);
	}

	public SinaWeiboHandle(Context context) {
		mContext = context;
		mWeiboApi = WeiboShareSDK.createWeiboAPI(context, APP_KEY);
	}

	public void setSinaweiboAuthSuccessListener(SinaweiboAuthSuccessListener listener) {
		mListener = listener;
	}

	public IWeiboShareAPI getWeiboApi() {
		return mWeiboApi;
	}

	public SsoHandler getSsoHandler() {
		return mSsoHandler;
	}

	/**
	 * @param isShare 授权后是否接着分享
	 */
	public void authorize(final boolean isShare) {
		mSsoHandler = new SsoHandler((Activity) mContext, APP_KEY);
		mSsoHandler.authorize(new WeiboAuthListener() {
			@Override
			public void onComplete(Bundle values) {
				// The listener hears of authorization only when isShare is true. A plain
				// authorization completes silently, and the returned Bundle is never read.
				if (isShare && mListener != null) {
					mListener.onSinaweiboAuthSuccess();
				}
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onWeiboException(WeiboException e) {
				// A cancel is ignored, and an SDK exception only shows its message as a toast.
				ShowMsg.showToast(mContext, e.getMessage());
			}
		});
	}

	public void sendMsgWithPic(ShareReqParams params) {
		// The text is the parameters' toString and the image is params.bitmap. A false return from
		// sendRequest shows the failure string at once, while success is reported later by
		// handleWeiboResponse.
		if (!mWeiboApi.sendRequest((Activity) mContext, params.toString(), params.bitmap)) {
			Toast.makeText(mContext, R.string.errcode_failed, Toast.LENGTH_SHORT).show();
		}
	}

	public void handleWeiboResponse(Intent intent) {
		mWeiboApi.handleWeiboResponse(intent, new IWeiboShareAPI.Response() {
			@Override
			public void onResponse(int errCode, String errMsg) {
				// On ERR_OK a success toast is shown and the listener gets MSG_CODE_SEND_SUCCESS
				// with the SDK message. Any other code only shows the failure toast.
				if (errCode == IWeiboShareAPI.Response.ERR_OK) {
					ShowMsg.showToast(mContext, R.string.errcode_success);
					if (mListener != null) {
						mListener.onSinaSendMsgComplete(MSG_CODE_SEND_SUCCESS, errMsg);
					}
				} else {
					ShowMsg.showToast(mContext, R.string.errcode_failed);
				}
			}
		});
	}
}
