/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: a web page by its url.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
