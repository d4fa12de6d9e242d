/*
 * Declares constant string keys for user id, mobile, type, password, the Weibo login flag, the
 * show-guide flag and the token.
 */
package com.android.juzbao.constant;

public class Config {

	/*USER INFO */
	public static final String USER_ID  = "userid";
	public static final String USER_MOBILE  = "mobile";
	public static final String USER_TYPE = "type";
	public static final String USER_PASSWORD = "password";
	public static final String WEIBO_LOGIN = "isWeiboLogin";

	public static final String IS_SHOW_GUIDE = "is_show_guide";

	public static final String TOKEN = "token";


}
