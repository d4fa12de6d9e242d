/*
 * Stand-in for the Sina Weibo SDK's share API, which no registry serves: hands a post to the Weibo
 * app and reads the app's answer out of the intent that brings it.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

public interface IWeiboShareAPI {

    boolean sendRequest(Activity activity, String text, Bitmap image);

    boolean handleWeiboResponse(Intent intent, Response response);

    interface Response {
        int ERR_OK = 0;

        void onResponse(int errCode, String errMsg);
    }
}
