/*
 * Stand-in for the Sina Weibo SDK's share API, which no registry serves: a post goes to the
 * installed Weibo app (package com.sina.weibo) as an intent with its text and picture; the app's
 * answer comes back in an intent with the extras EXTRA_ERRCODE and EXTRA_ERRMSG.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class WeiboShareSDK {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String ACTION_SHARE = "com.sina.weibo.sdk.action.SHARE";
    public static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
    public static final String EXTRA_ERRMSG = "_weibo_resp_errstr";

    public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean sendRequest(Activity activity, String text, Bitmap image) {
                try {
                    activity.startActivity(new Intent(ACTION_SHARE).setPackage(WEIBO_PACKAGE)
                            .putExtra("appKey", appKey).putExtra(Intent.EXTRA_TEXT, text).putExtra("image", image));
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, Response response) {
                if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
                    return false;
                }
                response.onResponse(intent.getIntExtra(EXTRA_ERRCODE, -1), intent.getStringExtra(EXTRA_ERRMSG));
                return true;
            }
        };
    }
}
