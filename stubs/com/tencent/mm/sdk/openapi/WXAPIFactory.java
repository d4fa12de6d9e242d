/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: hands requests to the installed WeChat app
 * (package com.tencent.mm) as an intent whose extras carry the request, and reads WeChat's
 * answer (extras EXTRA_ERRCODE, EXTRA_TRANSACTION, EXTRA_OPENID) out of the intent that brings it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String ACTION_REQUEST = "com.tencent.mm.sdk.REQUEST";
    public static final String EXTRA_ERRCODE = "_wxapi_errcode";
    public static final String EXTRA_TRANSACTION = "_wxapi_transaction";
    public static final String EXTRA_OPENID = "_wxapi_openid";

    /**
     * appId and checkSignature are ignored in this stub, while the WeChat SDK keeps the id and,
     * with checkSignature true, checks the installed WeChat app's signature before it talks to the
     * app.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context.getApplicationContext());
    }

    private static class WXApi implements IWXAPI {
        private final Context mContext;
        private String mAppId;

        WXApi(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            mAppId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                mContext.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean openWXApp() {
            Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
            return launch != null && start(launch);
        }

        /**
         * The request's checkArgs is never called here, so any request is sent, while the WeChat
         * SDK refuses a request whose fields fail that check and returns false without sending it.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            Intent intent = new Intent(ACTION_REQUEST).setPackage(WECHAT_PACKAGE)
                    .putExtra("app_id", mAppId)
                    .putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof SendAuth.Req) {
                intent.putExtra("scope", ((SendAuth.Req) req).scope);
            } else if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req send = (SendMessageToWX.Req) req;
                intent.putExtra("scene", send.scene)
                        .putExtra("title", send.message.title)
                        .putExtra("description", send.message.description)
                        .putExtra("thumb", send.message.thumbData);
                Object media = send.message.mediaObject;
                if (media instanceof WXTextObject) {
                    intent.putExtra("text", ((WXTextObject) media).text);
                } else if (media instanceof WXImageObject) {
                    intent.putExtra("image_path", ((WXImageObject) media).imagePath)
                            .putExtra("image_url", ((WXImageObject) media).imageUrl);
                } else if (media instanceof WXWebpageObject) {
                    intent.putExtra("webpage_url", ((WXWebpageObject) media).webpageUrl);
                }
            }
            return start(intent);
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
                return false;
            }
            BaseResp resp;
            if (intent.hasExtra(EXTRA_OPENID)) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.openId = intent.getStringExtra(EXTRA_OPENID);
                resp = auth;
            } else {
                resp = new BaseResp();
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_SENT_FAILED);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }

        private boolean start(Intent intent) {
            try {
                mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
    }
}
