/*
 * Stand-in for the Tencent Weibo SDK's LbsAPI (see BaseAPI); the project makes one and calls none of its requests.
 */
package com.tencent.weibo.sdk.android.api;

import com.tencent.weibo.sdk.android.model.AccountModel;

public class LbsAPI extends BaseAPI {

    public LbsAPI(AccountModel account) {
        super(account);
    }
}
