/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: a text.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
