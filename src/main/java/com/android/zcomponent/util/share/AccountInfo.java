/*
 * Holds the open id and access token returned by a third-party login.
 */
package com.android.zcomponent.util.share;

/**
 * 第三方登录得到的账号
 */
public class AccountInfo {
	public String openId;
	public String accessToken;
}
