package com.server.api.model.jifenmodel;

/**
 * 积分接口通用返回：code 为 1 表示成功，否则 data 为提示信息
 */
public class JifenCommonReturn {
	public int code;
	public String data;
}
