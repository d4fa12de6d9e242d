/*
 * Builds points-mall server requests and hands them to an HttpDataLoader, which posts the decoded
 * reply to its Handler.
 */
package com.android.juzbao.dao.jifendao;

import com.android.zcomponent.http.HttpDataLoader;
import com.server.api.model.jifenmodel.JifenCommonReturn;
import com.server.api.service.JiFenService;

/**
 * 积分商城数据请求
 */
public class JiFenDao {

	/** 申请退款 */
	public static void sendOrderRefund(HttpDataLoader httpDataLoader, String orderId, String reason) {
		JiFenService.JifenOrderRefundRequest request = new JiFenService.JifenOrderRefundRequest();
		request.order_id = orderId;
		request.reason = reason;
		// The reply is decoded as JifenCommonReturn and reaches the loader's Handler as
		// MessageData.
		httpDataLoader.loadData(request, JifenCommonReturn.class);
	}
}
