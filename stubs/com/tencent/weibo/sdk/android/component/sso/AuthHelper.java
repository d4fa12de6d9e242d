/*
 * Stand-in for the Tencent Weibo SDK's AuthHelper, which no registry serves: signs in through the
 * installed Tencent Weibo app (package com.tencent.WBlog). auth starts the app; the app answers with
 * the broadcast ACTION_AUTH_RESULT, whose extras (access_token, expires_in, openid, name, or
 * error_code and error) reach the registered listener.
 */
package com.tencent.weibo.sdk.android.component.sso;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class AuthHelper {
    public static final String WEIBO_PACKAGE = "com.tencent.WBlog";
    public static final String ACTION_AUTH = "com.tencent.weibo.sdk.AUTH";
    public static final String ACTION_AUTH_RESULT = "com.tencent.weibo.sdk.AUTH_RESULT";

    private static long sAppId;
    private static OnAuthListener sListener;
    private static BroadcastReceiver sReceiver;

    public static void register(Context context, long appId, String appSecret, OnAuthListener listener) {
        unregister(context);
        sAppId = appId;
        sListener = listener;
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String accessToken = intent.getStringExtra("access_token");
                if (accessToken == null) {
                    sListener.onAuthFail(intent.getIntExtra("error_code", -1), intent.getStringExtra("error"));
                } else {
                    WeiboToken token = new WeiboToken();
                    token.accessToken = accessToken;
                    token.expiresIn = intent.getLongExtra("expires_in", 0);
                    token.openID = intent.getStringExtra("openid");
                    sListener.onAuthPassed(intent.getStringExtra("name"), token);
                }
            }
        };
        context.getApplicationContext().registerReceiver(sReceiver, new IntentFilter(ACTION_AUTH_RESULT),
                Context.RECEIVER_EXPORTED);
    }

    /**
     * onWeiboVersionMisMatch is never called here, while the Weibo SDK calls it when the installed
     * Weibo app is too old to sign in.
     */
    public static void auth(Context context, String scope) {
        try {
            context.startActivity(new Intent(ACTION_AUTH).setPackage(WEIBO_PACKAGE).putExtra("app_id", sAppId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            sListener.onWeiBoNotInstalled();
        }
    }

    public static void unregister(Context context) {
        if (sReceiver != null) {
            context.getApplicationContext().unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }
}
