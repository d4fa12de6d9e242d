/*
 * Wraps the Tencent Weibo SDK so a screen can authorize a user and then post messages, read the
 * user's profile or add a friend. Authorization runs through authorize(), which uses AuthHelper,
 * or through webAuthorize(). On a successful authorize() the token fields are written to shared
 * persistent storage. Every request method first calls isAccessTokenValid, which reads that token
 * back and builds the API objects on first use. All outcomes reach a single
 * QweiboCallbackListener, and the location found at construction is attached to each post.
 */
package com.android.zcomponent.util.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.widget.Toast;

import com.android.component.zshare.R;
import com.android.zcomponent.util.LogEx;
import com.android.zcomponent.util.ShowMsg;
import com.android.zcomponent.util.StringUtil;
import com.tencent.weibo.sdk.android.api.FriendAPI;
import com.tencent.weibo.sdk.android.api.LbsAPI;
import com.tencent.weibo.sdk.android.api.TimeLineAPI;
import com.tencent.weibo.sdk.android.api.UserAPI;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class QweiboHandle {
	private static final String TAG = "QweiboHandle";

	/**
	 * Key names handed out, in this order, by getQweiboUserFields.
	 */
	public static final String USER_INFO_LOCATION = "location";

	public static final String USER_INFO_SEX = "sex";// 性别

	public static final String USER_INFO_OPENID = "openid";// qq

	public static final String USER_INFO_NAME = "name";// 姓名 qq账号

	public static final String USER_INFO_NICK = "nick";// 昵称

	public static final String USER_INFO_BIRTH_YEAR = "birth_year";// 生哦日

	public static final String USER_INFO_BIRTH_MONTH = "birth_month";// 生哦日月

	public static final String USER_INFO_BIRTH_DAY = "birth_day";// 生哦日天

	public static final String USER_INFO_HEAD_URL = "head";// 用户头像

	/**
	 * One listener carries both kinds of outcome: auth results through onQweiboAuthComplete, and
	 * request results through onQweiboSendMsgComplete, where MsgCode is one of the MSG_CODE_*
	 * values.
	 */
	public interface QweiboCallbackListener {
		void onQweiboAuthComplete(boolean result);

		void onQweiboSendMsgComplete(int MsgCode, String msg);
	}

	/**
	 * getUserInfo reports with this code, sending the profile text, or "" on any failure.
	 */
	public static final int MSG_CODE_GET_USER_INFO = 0;

	/**
	 * mCallBack reports with this code only when a post returns a non-null result, always with an
	 * empty message.
	 */
	public static final int MSG_CODE_SEND_MSG = 1;

	private Context mContext;

    /**
     * Reloaded from storage on every isAccessTokenValid call.
     */
    private String accessToken;

	private WeiboAPI weiboAPI;

	private UserAPI userAPI;

	private FriendAPI friendAPI;

	private TimeLineAPI timeLineAPI;

	private LbsAPI lbsAPI;

	/**
	 * Stays null until the first successful token check; the five API objects are created together
	 * with it and are then reused, even if the stored token changes later.
	 */
	private AccountModel account;

	private String requestFormat = "json";

	/**
	 * Stays 0.0, like latitude, when no location was available at construction; both are passed to
	 * every post call.
	 */
	private double  longitude =0.0; // 经度  
	
	private double latitude =0.0; //纬度 

	public QweiboCallbackListener mAuthSuccessListener;
	
	/**
	 * Set by authorize and cleared by unregisterAuthHelper, so AuthHelper.unregister runs at most
	 * once per registration.
	 */
	private boolean isRegisterAuthHelper = false;
	
	private Location mLocation;
	

	/**
	 * Takes the location once, here; if Util.getLocation returns null, the coordinates keep their
	 * 0.0 defaults.
	 */
	public QweiboHandle(Context context) {
		mContext = context;
		mLocation = Util.getLocation(context);
		if (mLocation != null) {
			longitude = mLocation.getLongitude();
			latitude = mLocation.getLatitude();
		}
	}

	public void authorize() {
	    // The application context is captured for the token writes in onAuthPassed.
	    final Context context = mContext.getApplicationContext();
		// Long.valueOf throws NumberFormatException when APP_KEY is missing or not numeric, and
		// that happens before registration.
		long appid = Long.valueOf(Util.getConfig().getProperty("APP_KEY"));
		String appSecret = Util.getConfig().getProperty("APP_KEY_SEC");
		isRegisterAuthHelper = true;
		AuthHelper.register(mContext,appid, appSecret ,new OnAuthListener() {

			@Override
			public void onWeiBoNotInstalled() {
				// Shows a hint, then tries to open the client's store listing; if no app handles
				// the market URI, the ActivityNotFoundException is dropped and only the toast
				// remains.
				Toast.makeText(mContext, R.string.wblog_not_install,
						Toast.LENGTH_SHORT).show();
				Uri uri = Uri
						.parse("market://details?id=com.tencent.WBlog");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				try {
					mContext.startActivity(it);
				} catch (ActivityNotFoundException e) {
				}
				// 提示未安装微博客户端
			}

			@Override
			public void onWeiboVersionMisMatch() {
				Toast.makeText(mContext, R.string.wblog_is_not_new,
						Toast.LENGTH_SHORT).show();
				Uri uri = Uri
						.parse("market://details?id=com.tencent.WBlog");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				try {
					mContext.startActivity(it);
				} catch (ActivityNotFoundException e) {
				}
				// 提示微博客户端版本不支持授权
			}

			@Override
			public void onAuthFail(int result, String err) {
				// 提示认证失败
				if(mAuthSuccessListener!=null){
					mAuthSuccessListener.onQweiboAuthComplete(false);
				}
			}

			@Override
			public void onAuthPassed(String name, WeiboToken token) {
				// 开发者在此保存token信息

				LogEx.d(TAG,
						"onAuthPassed..............");
				// Saves the token fields under fixed keys; REFRESH_TOKEN is stored empty, and
				// AUTHORIZETIME is in seconds, for example 12345678 ms / 1000 = 12345.
				Util.saveSharePersistent(context, "ACCESS_TOKEN", token.accessToken);
				Util.saveSharePersistent(context, "EXPIRES_IN", String.valueOf(token.expiresIn));
				Util.saveSharePersistent(context ,"OPEN_ID", token.openID);
				Util.saveSharePersistent(context,"REFRESH_TOKEN", "");
				Util.saveSharePersistent(context,"CLIENT_ID", Util.getConfig().getProperty("APP_KEY"));
				Util.saveSharePersistent(context, "AUTHORIZETIME",
						String.valueOf(System.currentTimeMillis() / 1000l));		

				if(mAuthSuccessListener!=null){
					mAuthSuccessListener.onQweiboAuthComplete(true);
				}
			}
		});
		// Called after register, so the listener above is already in place when the auth result
		// arrives.
		AuthHelper.auth(mContext, "");
	}

	public void webAuthorize() {
		// The cast requires mContext to be an Activity; the result returns to that activity with
		// request code 0, and this path stores no token here.
		Intent i = new Intent(mContext, Authorize.class);		
		((Activity)mContext).startActivityForResult(i,0);
	}
	
	public void unregisterAuthHelper(){			
		if(isRegisterAuthHelper){
			isRegisterAuthHelper = false;
			AuthHelper.unregister(mContext);
		}
	}

	/**
	 * callback
	 */
	private HttpCallback mCallBack = new HttpCallback() {

		// Shared by all four send methods: any non-null result counts as success and notifies the
		// listener, while a null result only shows the failure toast.
		@Override
		public void onResult(Object object) {
			LogEx.d(TAG,"onResult share");
			ModelResult result = (ModelResult) object;
			if (null != result) {
				if (mAuthSuccessListener != null) {
					mAuthSuccessListener.onQweiboSendMsgComplete(MSG_CODE_SEND_MSG, "");
				}
				ShowMsg.showToast(mContext, R.string.errcode_success);
			} else
				ShowMsg.showToast(mContext, R.string.errcode_failed);
		}
	};

	/**
	 * Checks the stored access token and creates the API objects on first use.
	 */
	public boolean isAccessTokenValid() {
		// A missing or empty token shows a prompt and returns false, so callers skip their
		// request.
		accessToken = Util.getSharePersistent(mContext.getApplicationContext(), "ACCESS_TOKEN");
		if (accessToken == null || "".equals(accessToken)) {
			Toast.makeText(mContext, "请先授权", Toast.LENGTH_SHORT).show();
			return false;
		}
		else{
			LogEx.d(TAG,"isAccessTokenValid");
			// Built only once; later calls with a different stored token keep the objects made
			// from the first one.
			if(account == null){
				account = new AccountModel(accessToken);
				friendAPI = new FriendAPI(account);
				timeLineAPI = new TimeLineAPI(account);
				weiboAPI = new WeiboAPI(account);
				userAPI = new UserAPI(account);
				lbsAPI = new LbsAPI(account);
			}			
		}
		return true;
	}
	
	public void getUserInfo(){	
		// Each failure path, whether an invalid token, a null result or an empty object, reports
		// MSG_CODE_GET_USER_INFO with "", so the listener cannot tell these cases apart.
		if (isAccessTokenValid()) {
			userAPI.getUserInfo(mContext, requestFormat,
					new HttpCallback() {
						@Override
						public void onResult(Object object) {
							LogEx.d(TAG,
									"getUserInfo onResult "+object);
							ModelResult result = (ModelResult) object;
							if (null != result) {
								if (result.getObj() != null) {
									if (mAuthSuccessListener != null) {
										mAuthSuccessListener.onQweiboSendMsgComplete(MSG_CODE_GET_USER_INFO, result.getObj().toString());
									}
								} else {
									if (mAuthSuccessListener != null) {
										mAuthSuccessListener.onQweiboSendMsgComplete(MSG_CODE_GET_USER_INFO, "");
									}
								}
							} else {
								LogEx.w(TAG,
										"ModelResult result null");
								if (mAuthSuccessListener != null) {
									mAuthSuccessListener.onQweiboSendMsgComplete(MSG_CODE_GET_USER_INFO, "");
								}

							}

						}
					}, null, 4);
		} else {
			if (mAuthSuccessListener != null) {
				mAuthSuccessListener.onQweiboSendMsgComplete(MSG_CODE_GET_USER_INFO, "");
			}
			LogEx.w(TAG,
					"AccessToken Invalid ");
		}
	}

	public void sendMsg(ShareReqParams params) {		
		if(params!=null){
			if (isAccessTokenValid()) {
				// The text sent is params.toString(); with null params or no token, neither a
				// callback nor a toast follows.
				weiboAPI.addWeibo(mContext,params.toString(), requestFormat, longitude, latitude, 0, 0, mCallBack,
							null, 4);
			}else{
				LogEx.w(TAG,
						"AccessToken Invalid ");
			}
		}
	}

	public void sendMsgWithLocalPic(ShareReqParams params) {
		if(params!=null){
			if (isAccessTokenValid()) {
				try{
				// Any exception thrown while starting the upload is caught here, and then no
				// callback or toast follows.
				weiboAPI.addPic(mContext,params.toString(), requestFormat, longitude, latitude, 
						params.bitmap, 0, 0, mCallBack, null, 4);
				}catch(Exception e){
					;
				}
			}else{
				LogEx.w(TAG,
						"AccessToken Invalid ");
			}
		}			
	}

	public void sendMsgWithPicUrl(ShareReqParams params) {
		if(params!=null){
			LogEx.d(TAG,
					"params.imageUrl" + params.imageUrl);
			if (isAccessTokenValid()) {
				LogEx.d(TAG,
						"sendMsgWithPicUrl");

				// The image is referenced by params.imageUrl rather than by uploaded bytes.
				weiboAPI.addPicUrl(mContext,params.toString(), requestFormat, longitude, latitude, 
						params.imageUrl, 0, 0, mCallBack, null, 4);
			}else{
				LogEx.w(TAG,
						"AccessToken Invalid ");
			}
		}
	}

	public void sendMsgWithUploadPic(ShareReqParams params) {
		if(params!=null){
			LogEx.d(TAG,
					"params.imageUrl" + params.imageUrl);
			if (isAccessTokenValid()) {
				LogEx.d(TAG,
						"sendMsgWithPicUrl");
			// Makes the same addPicUrl call as sendMsgWithPicUrl, with the same arguments.
			weiboAPI.addPicUrl(mContext,params.toString(),
					requestFormat, longitude, latitude, params.imageUrl, 0, 0, mCallBack, null,
					4);
			}else{
				LogEx.w(TAG,
						"AccessToken Invalid ");
			}
		}
	}

	/**
	 * Only logs the result; it never notifies mAuthSuccessListener.
	 */
	private HttpCallback mCallBackAddFriend = new HttpCallback() {

		@Override
		public void onResult(Object object) {
			LogEx.d(TAG,
					"onResult callBackAddFriend");
             ModelResult modelResult =  ((ModelResult)object);
             if(modelResult!=null&&modelResult.getObj() !=null)
             LogEx.d(TAG,
					 "onResult "+modelResult.getObj().toString());
		}
	};

	/**
	 * Adds the given user as a friend on a background thread.
	 */
	public void sendMsgAddFriend(final String name) {
		// An empty name logs and returns without a request.
		if(StringUtil.isEmptyString(name)){
			LogEx.d(TAG, "sendMsgAddFriend name empty");
		}else {
			if(isAccessTokenValid()){
				// friendAPI is non-null here because isAccessTokenValid has just returned true;
				// the call itself runs on a new thread.
				new Thread(){
					@Override
					public void run() {
						LogEx.d(TAG, "sendMsgAddFriend");
						friendAPI.addFriend(mContext,requestFormat, name, null, mCallBackAddFriend, null,
								4);
					}
				}.start();
			}else{
				LogEx.w(TAG,"AccessToken Invalid ");
			}
		}

	}

	/**
	 * Replaces any earlier listener; only one is held at a time.
	 */
	public void setQweiboAuthSuccessListener(
			QweiboCallbackListener authSuccessListener) {
		this.mAuthSuccessListener = authSuccessListener;
	}
	
	/**
	 * Example: year "1990", month "5", day "12" gives "1990-05-12". An empty year gives "". Only a
	 * single character is zero-padded, and month and day must be non-null whenever the year is
	 * set.
	 */
	public static String formatQweiboBirthday(String year,String month ,String day){
		String result="";	
	if(!StringUtil.isEmptyString(year)){
		StringBuffer sb = new StringBuffer();
		sb.append(year);
		sb.append("-");
		if(month.length()==1){
			sb.append("0");
		}
		sb.append(month);
		sb.append("-");
		if(day.length()==1){
			sb.append("0");
		}
		sb.append(day);
		result =sb.toString();
	}
	return result;		
		
	}
	
	/**
	 * Returns a new nine-entry list on each call.
	 */
	public static  List<String> getQweiboUserFields() {
		List<String> sharedInfoField  = new ArrayList<String>();
	    sharedInfoField.add(QweiboHandle.USER_INFO_LOCATION);
		sharedInfoField.add(QweiboHandle.USER_INFO_SEX);
		sharedInfoField.add(QweiboHandle.USER_INFO_OPENID);
		sharedInfoField.add(QweiboHandle.USER_INFO_NAME);
		sharedInfoField.add(QweiboHandle.USER_INFO_NICK);
		sharedInfoField.add(QweiboHandle.USER_INFO_BIRTH_YEAR);
		sharedInfoField.add(QweiboHandle.USER_INFO_BIRTH_MONTH);
		sharedInfoField.add(QweiboHandle.USER_INFO_BIRTH_DAY);
		sharedInfoField.add(QweiboHandle.USER_INFO_HEAD_URL);
		return sharedInfoField;
	}
}
