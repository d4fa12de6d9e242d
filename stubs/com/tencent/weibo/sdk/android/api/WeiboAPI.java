/*
 * Stand-in for the Tencent Weibo SDK's WeiboAPI: posts, with or without a picture (see BaseAPI).
 */
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class WeiboAPI extends BaseAPI {

    public WeiboAPI(AccountModel account) {
        super(account);
    }

    /**
     * format, syncflag, compatibleflag, targetClass and resultType go unused in this stub, while
     * the Weibo SDK sends the first three with the post.
     */
    public void addWeibo(Context context, String content, String format, double longitude, double latitude,
            int syncflag, int compatibleflag, HttpCallback callback, Class<?> targetClass, int resultType) {
        request(context, "t/add", post(content, longitude, latitude), callback);
    }

    public void addPic(Context context, String content, String format, double longitude, double latitude,
            Bitmap pic, int syncflag, int compatibleflag, HttpCallback callback, Class<?> targetClass, int resultType) {
        Bundle fields = post(content, longitude, latitude);
        fields.putParcelable("pic", pic);
        request(context, "t/add_pic", fields, callback);
    }

    public void addPicUrl(Context context, String content, String format, double longitude, double latitude,
            String picUrl, int syncflag, int compatibleflag, HttpCallback callback, Class<?> targetClass, int resultType) {
        Bundle fields = post(content, longitude, latitude);
        fields.putString("pic_url", picUrl);
        request(context, "t/add_pic_url", fields, callback);
    }

    private static Bundle post(String content, double longitude, double latitude) {
        Bundle fields = new Bundle();
        fields.putString("content", content);
        fields.putDouble("longitude", longitude);
        fields.putDouble("latitude", latitude);
        return fields;
    }
}
