/*
 * Declares a page size of 10, an order-status key and an IM account name as shared constants.
 */
package com.android.juzbao.constant;

public class ProviderGlobalConst {

	/** 每次分页的条数. */
	public static final int INT_PAGE_NUMBER = 10;
	
	/** 查询不同状态订单的条件 */
	public static final String ORDER_STATUS = "order_status";
	/** IM账户 */
	public static final String IM_ACCOUNT = "小元客服";
	
}
