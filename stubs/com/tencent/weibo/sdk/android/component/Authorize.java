/*
 * Stand-in for the Tencent Weibo SDK's web sign-in screen. The sign-in service can't be had here:
 * the screen ends at once without signing in (RESULT_CANCELED), so the caller is never told
 * WEB_AUTH_SUCCESS.
 */
package com.tencent.weibo.sdk.android.component;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class Authorize extends Activity {
    public static final int WEB_AUTH_SUCCESS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "无法连接腾讯微博", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
