/*
 * Stand-in for the Tencent Weibo SDK: the signed-in account's access token.
 */
package com.tencent.weibo.sdk.android.model;

public class AccountModel {
    private final String mAccessToken;

    public AccountModel(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }
}
