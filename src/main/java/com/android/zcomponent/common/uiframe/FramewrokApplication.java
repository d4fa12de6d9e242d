/*
 * Application base that keeps a static handle to itself and reacts to unauthorized and maintenance
 * replies from the server.
 */
package com.android.zcomponent.common.uiframe;

import com.android.zcomponent.application.ComponentApplication;
import com.android.zcomponent.http.api.host.Endpoint;
import com.android.zcomponent.util.ShowMsg;

public class FramewrokApplication extends ComponentApplication {
	private static FramewrokApplication mInstance;

	public static FramewrokApplication getInstance() {
		return mInstance;
	}

	@Override
	public void onCreate() {
		// Set before super.onCreate, so getInstance already works during the parent's and
		// subclasses' startup.
		mInstance = this;
		super.onCreate();
	}

	/** 未授权：登录凭证已失效 */
	public void onUnauthorized() {
		// Clearing the token drops the login for later requests.
		Endpoint.Token = null;
	}

	/** 系统维护：提示服务器给出的信息 */
	public void onSystemMaintenance(String message) {
		// Shows the message as a short toast.
		ShowMsg.showToast(this, message);
	}
}
