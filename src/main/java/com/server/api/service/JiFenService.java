/*
 * Declares the refund request as an Endpoint subclass whose annotation gives its POST path. Each
 * @HttpParameter field, the order id and the reason, goes out as a request parameter.
 */
package com.server.api.service;

import com.android.zcomponent.communication.http.Context.Method;
import com.android.zcomponent.communication.http.annotation.HttpParameter;
import com.android.zcomponent.communication.http.annotation.HttpPortal;
import com.android.zcomponent.http.api.host.Endpoint;

/**
 * 积分商城接口
 */
public class JiFenService {

	/** 申请退款 */
	@HttpPortal(path = "/api/jifen/order_refund", method = Method.Post)
	public static class JifenOrderRefundRequest extends Endpoint {
		@HttpParameter
		public String order_id;
		@HttpParameter
		public String reason;
	}
}
