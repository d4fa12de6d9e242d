/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: a request to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
    public String transaction;
}
