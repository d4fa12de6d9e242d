/*
 * Stand-in for the Tencent Weibo SDK's TimeLineAPI (see BaseAPI); the project makes one and calls none of its requests.
 */
package com.tencent.weibo.sdk.android.api;

import com.tencent.weibo.sdk.android.model.AccountModel;

public class TimeLineAPI extends BaseAPI {

    public TimeLineAPI(AccountModel account) {
        super(account);
    }
}
