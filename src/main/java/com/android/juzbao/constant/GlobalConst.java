/*
 * Declares a page size of 10 and an order-status key as shared constants.
 */
package com.android.juzbao.constant;

public class GlobalConst {

	/** 每次分页的条数. */
	public static final int INT_NUM_PAGE = 10;
	
	/** 查询不同状态订单的条件 */
	public static final String ORDER_STATUS = "order_status";
	
}
