/*
 * Stand-in for the Tencent Weibo SDK's UserAPI: asks for the signed-in user's information (see BaseAPI).
 */
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.os.Bundle;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class UserAPI extends BaseAPI {

    public UserAPI(AccountModel account) {
        super(account);
    }

    public void getUserInfo(Context context, String format, HttpCallback callback, Class<?> targetClass, int resultType) {
        request(context, "user/info", new Bundle(), callback);
    }
}
