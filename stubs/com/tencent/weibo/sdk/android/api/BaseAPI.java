/*
 * Stand-in for the Tencent Weibo SDK's API classes, which no registry serves. The Weibo server
 * can't be had here: a request goes to the installed Tencent Weibo app (package com.tencent.WBlog)
 * as an intent with the account's token and the request's fields; the callback gets a ModelResult
 * of those fields when the app took it, or null when there is no app to take it.
 */
package com.tencent.weibo.sdk.android.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public abstract class BaseAPI {
    public static final String WEIBO_PACKAGE = "com.tencent.WBlog";
    public static final String ACTION_API = "com.tencent.weibo.sdk.API";

    private final AccountModel mAccount;

    protected BaseAPI(AccountModel account) {
        mAccount = account;
    }

    protected void request(Context context, String method, Bundle fields, HttpCallback callback) {
        fields.putString("method", method);
        fields.putString("access_token", mAccount.getAccessToken());
        ModelResult result;
        try {
            context.startActivity(new Intent(ACTION_API).setPackage(WEIBO_PACKAGE).putExtras(fields)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            result = new ModelResult(fields);
        } catch (ActivityNotFoundException e) {
            result = null;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
