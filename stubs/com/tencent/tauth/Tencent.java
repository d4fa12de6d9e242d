/*
 * Stand-in for the QQ connect SDK (com.tencent.tauth), which no registry serves. Sign-in and share
 * requests go to the installed QQ app (package com.tencent.mobileqq) as an intent started for a
 * result; onActivityResult hands QQ's answer (RESULT_OK with the JSON text in EXTRA_RESPONSE, or a
 * cancel) to the request's listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String ACTION_LOGIN = "com.tencent.tauth.LOGIN";
    public static final String ACTION_SHARE = "com.tencent.tauth.SHARE";
    public static final String EXTRA_RESPONSE = "response";
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final String SHARE_TITLE = "title";
    public static final String SHARE_SUMMARY = "summary";
    public static final String SHARE_TARGET_URL = "targetUrl";
    public static final String SHARE_IMAGE_URL = "imageUrl";

    private final String mAppId;
    private IUiListener mLoginListener;
    private IUiListener mShareListener;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * When QQ is missing, this stub gives the listener error -1, while the QQ SDK falls back to a
     * web sign-in page and can still complete the login.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        mLoginListener = listener;
        start(activity, new Intent(ACTION_LOGIN).putExtra("scope", scope), REQUEST_LOGIN, listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        mShareListener = listener;
        start(activity, new Intent(ACTION_SHARE).putExtras(params), REQUEST_QQ_SHARE, listener);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        IUiListener listener = requestCode == REQUEST_LOGIN ? mLoginListener
                : requestCode == REQUEST_QQ_SHARE ? mShareListener : null;
        if (listener == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra(EXTRA_RESPONSE)));
        } catch (JSONException | NullPointerException e) {
            listener.onError(new UiError(-4, "QQ 返回的数据无法解析", e.getMessage()));
        }
        return true;
    }

    private void start(Activity activity, Intent intent, int requestCode, IUiListener listener) {
        try {
            activity.startActivityForResult(intent.setPackage(QQ_PACKAGE).putExtra("app_id", mAppId), requestCode);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(-1, "未安装QQ", null));
        }
    }
}
