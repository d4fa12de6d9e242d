/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: WeChat's answer to a request.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String transaction;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_SENT_FAILED = -3;
    }
}
