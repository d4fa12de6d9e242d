/*
 * Stand-in for the Sina Weibo SDK's SsoHandler, which no registry serves: signs in through the
 * installed Weibo app (package com.sina.weibo), started for a result; authorizeCallBack hands the
 * app's answer (RESULT_OK with the token extras, or a cancel) to the listener.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String ACTION_SSO = "com.sina.weibo.sdk.action.SSO";
    public static final int REQUEST_CODE_SSO_AUTH = 32973;

    private final Activity mActivity;
    private final String mAppKey;
    private WeiboAuthListener mListener;

    public SsoHandler(Activity activity, String appKey) {
        mActivity = activity;
        mAppKey = appKey;
    }

    public void authorize(WeiboAuthListener listener) {
        mListener = listener;
        try {
            mActivity.startActivityForResult(new Intent(ACTION_SSO).setPackage(WEIBO_PACKAGE)
                    .putExtra("appKey", mAppKey), REQUEST_CODE_SSO_AUTH);
        } catch (ActivityNotFoundException e) {
            listener.onWeiboException(new WeiboException("未安装新浪微博"));
        }
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || mListener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            mListener.onComplete(data.getExtras());
        } else {
            mListener.onCancel();
        }
    }
}
