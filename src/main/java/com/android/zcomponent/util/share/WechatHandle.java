/*
 * Wraps the WeChat SDK so the app can share text, images and web pages, ask the user to authorize
 * login, and react to WeChat's replies. The constructor settles the app id from manifest meta-data
 * and registers it, and every later request goes through that registered IWXAPI. Each send first
 * calls isWXAppInstalled, which doubles as a prompt that toasts and opens the market page when
 * WeChat is absent. Every request carries a transaction string. Replies delivered through
 * handleIntent reach onResp, which compares that string with the stored authorize transaction to
 * tell a login reply from a share reply and calls the matching listener.
 */
package com.android.zcomponent.util.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.android.component.zshare.R;
import com.android.zcomponent.util.LogEx;
import com.android.zcomponent.util.ShowMsg;
import com.android.zcomponent.util.StringUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class WechatHandle implements IWXAPIEventHandler {
	private static final String TAG = "WechatHandle";
	/**
	 * Static, so it is shared by every instance; each constructor overwrites it whenever the
	 * manifest supplies a non-empty WECHAT_APPKEY, and handles created later see the replaced
	 * value.
	 */
	public static String APP_ID = "YOUR_WECHAT_APP_ID";

	private IWXAPI mWxApi;
	private Context mContext;

	private WechatSendMsgListener wechatSendMsgListener;
	private WechatAuthListener wechatAuthListener;

	private static final int THUMB_SIZE = 150;

	public WechatHandle(Context context) {
		mContext = context;
		ApplicationInfo appinfo;
		try {
			// The app id may be overridden by the WECHAT_APPKEY meta-data entry
			appinfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
					PackageManager.GET_META_DATA);
			if (appinfo.metaData != null) {
				String appid = appinfo.metaData.getString("WECHAT_APPKEY");
				if (!StringUtil.isEmptyString(appid)) {
					APP_ID = appid;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A lookup failure is only printed, and registration then proceeds with whatever
			// APP_ID already holds.
			e.printStackTrace();
		}
		// Must come after the meta-data lookup, because the SDK object is created and registered
		// with the APP_ID value current at this moment.
		registerApp();
	}

	/**
	 * Passes an intent that WeChat delivered back into the SDK so that onReq or onResp on this
	 * object runs; it does nothing if no API was created.
	 */
	public void handleIntent(Intent intent) {
		if (mWxApi != null) {
			mWxApi.handleIntent(intent, this);
		}
	}

	private void registerApp() {
		mWxApi = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
		mWxApi.registerApp(APP_ID);
	}

	public void openWXApp(){
		if (mWxApi.isWXAppInstalled()) {
			mWxApi.openWXApp();
		} else if (!isWXAppInstalled()){
		}
	}


	/**
	 * Holds the transaction of the latest authorize call so onResp can recognise its reply;
	 * calling authorize again replaces it, and a reply to the earlier call is then treated as a
	 * share reply.
	 */
	private String authorizeTransaction;
	public void authorize() {
		if (isWXAppInstalled()) {
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";

			authorizeTransaction = buildTransaction("authorize");
			req.transaction = authorizeTransaction;
			mWxApi.sendReq(req);
		}
	}



	public void sendText(String text, boolean isTimelineCb) {
		if (isWXAppInstalled()) {
			WXTextObject textObj = new WXTextObject();
			textObj.text = text;

			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObj;
			// The text is also used as the description, so the shared card shows the same string.
			msg.description = text;

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("text");
			req.message = msg;
			req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

			mWxApi.sendReq(req);
		}
	}


	public void sendLocateImage(String strPath, boolean isTimelineCb) {
		if (isWXAppInstalled()) {
			File file = new File(strPath);
			// A missing file shows a toast that includes the path, and nothing is sent.
			if (!file.exists()) {
				String tip = mContext.getString(R.string.send_img_file_not_exist);
				Toast.makeText(mContext, tip + " path = " + strPath, Toast.LENGTH_LONG).show();
				return;
			}

			WXImageObject imgObj = new WXImageObject();
			imgObj.setImagePath(strPath);

			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;

			Bitmap bmp = BitmapFactory.decodeFile(strPath);
			// If decoding fails, the image is still shared, just without thumbnail data.
			if (bmp != null) {
				// Scaled to 150x150 whatever the aspect ratio; the original is recycled at once,
				// and the copy is recycled inside bmpToByteArray after encoding.
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
				bmp.recycle();
				msg.thumbData = bmpToByteArray(thumbBmp, true);
			}

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("img");
			req.message = msg;
			req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			mWxApi.sendReq(req);
		}
	}


	public void sendImageUrl(final String strUrl, final boolean isTimelineCb) {
		if (isWXAppInstalled()) {
			try {
				WXImageObject imgObj = new WXImageObject();
				imgObj.imageUrl = strUrl;

				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;
				// Downloads the image on the calling thread to build the thumbnail; any exception
				// on the way, including one from a stream that decodes to no bitmap, is caught
				// below and the share is dropped.
				InputStream in = new URL(strUrl).openStream();
				Bitmap bmp;
				try {
					bmp = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
				bmp.recycle();
				msg.thumbData = bmpToByteArray(thumbBmp, true);

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("img");
				req.message = msg;
				req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
				mWxApi.sendReq(req);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}





	public void sendWebpage(String strWebPageUrl, String strTitle, String description, Bitmap thumb, boolean isTimelineCb) {
		if (isWXAppInstalled()) {
			// Shown before the request is built, so it appears even if sending fails later.
			Toast.makeText(mContext, "分享操作正在后台进行..", Toast.LENGTH_SHORT).show();
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = strWebPageUrl;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = strTitle;
			msg.description = description;

			if(thumb != null) {
				// Shrink the thumbnail step by step while it exceeds 32768 bytes
				Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
				// needRecycle is false because the caller's thumb must stay usable for the smaller
				// retries. Example: a 150x150 PNG of 40000 bytes is redone at 140, then 130, 120
				// and 110; the 110x110 result is kept whatever its size.
				msg.thumbData = bmpToByteArray(thumbBmp, false);

				if(32768<msg.thumbData.length) {
					thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE - 10, THUMB_SIZE - 10, true);
					msg.thumbData = bmpToByteArray(thumbBmp, false);
				}

				if(32768<msg.thumbData.length) {
					thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE - 20, THUMB_SIZE - 20, true);
					msg.thumbData = bmpToByteArray(thumbBmp, false);
				}
				if(32768<msg.thumbData.length) {
					thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE - 30, THUMB_SIZE - 30, true);
					msg.thumbData = bmpToByteArray(thumbBmp, false);
				}
				if(32768<msg.thumbData.length) {
					thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE - 40, THUMB_SIZE - 40, true);
					msg.thumbData = bmpToByteArray(thumbBmp, false);
				}
			} else {
				LogEx.w(TAG, "thumb null");
			}


			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("webpage");
			req.message = msg;
			req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			mWxApi.sendReq(req);
		}
	}

	public boolean isWXAppInstalled() {
		// Callers rely on the side effects too: a missing WeChat produces a toast and an attempt
		// to open its store page, and the send is skipped.
		if (!mWxApi.isWXAppInstalled()) {
			Toast.makeText(mContext, R.string.mm_not_install, Toast.LENGTH_SHORT).show();

			try {
				Uri uri = Uri.parse("market://details?id=com.tencent.mm");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				// If no app handles the market URI, the exception is swallowed and only the toast
				// remains.
				mContext.startActivity(it);
			} catch (ActivityNotFoundException e) {
			}

			return false;
		}
		return true;
	}

	private String buildTransaction(String type) {
		// Prefixes the type to the current milliseconds, e.g. "text" with 12345 gives "text12345";
		// two calls of one type in the same millisecond get equal strings.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
	}

	/**
	 * Encodes as PNG. With needRecycle true the input bitmap is recycled after compression, so the
	 * caller must not touch it afterwards.
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public void setOnWechatSendMsgListener(WechatSendMsgListener wechatSendMsgListener) {
		this.wechatSendMsgListener = wechatSendMsgListener;
	}

	public interface WechatSendMsgListener {
		public void onWechatSendMsgComplete();
	}

	public interface WechatAuthListener {
		public void onWechatAuthSuccess(String openId);
	}

	public void setOnWechatAuthListener(WechatAuthListener wechatAuthListener) {
		this.wechatAuthListener = wechatAuthListener;
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogEx.d(TAG, "onResp");
		// Only failed-send and success codes give feedback; every other code falls to default and
		// is silently dropped.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_SENT_FAILED:
				// The stored authorize transaction is the only way to tell a login reply from a
				// share reply.
				if (resp.transaction.equals(authorizeTransaction)) {
					ShowMsg.showToast(mContext, R.string.auth_errcode_failed);
				} else {
					ShowMsg.showToast(mContext, R.string.errcode_failed);
				}

				break;
			case BaseResp.ErrCode.ERR_OK:
				if (resp.transaction.equals(authorizeTransaction)) {
					ShowMsg.showToast(mContext, R.string.auth_errcode_success);

					// The cast holds because the matching transaction was only ever put on a
					// SendAuth.Req.
					final SendAuth.Resp authResp = (SendAuth.Resp) resp;
					if (wechatAuthListener != null) {
						wechatAuthListener.onWechatAuthSuccess(authResp.openId);
					}

				} else {
					// The listener is notified before the success toast is shown.
					if (wechatSendMsgListener != null) {
						wechatSendMsgListener.onWechatSendMsgComplete();
					}

					ShowMsg.showToast(mContext, R.string.errcode_success);
				}

				break;
			default:
				break;
		}
	}
}
