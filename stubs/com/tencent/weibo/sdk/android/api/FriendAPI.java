/*
 * Stand-in for the Tencent Weibo SDK's FriendAPI: follows a user (see BaseAPI).
 */
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.os.Bundle;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class FriendAPI extends BaseAPI {

    public FriendAPI(AccountModel account) {
        super(account);
    }

    /**
     * format, targetClass and resultType are ignored here, while the Weibo SDK uses them for the
     * server's answer.
     */
    public void addFriend(Context context, String format, String name, String fopenids, HttpCallback callback,
            Class<?> targetClass, int resultType) {
        Bundle fields = new Bundle();
        fields.putString("name", name);
        fields.putString("fopenids", fopenids);
        request(context, "friends/add", fields, callback);
    }
}
