package com.android.zcomponent.http.constant;

/**
 * 网络连接的一些配置静态数据
 */
public class NetConst {
    // 连接超时时间
    public static final int CONNECTED_TIME_OUT = 10 * 1000;
    // 读出数据的超时时间
    public static final int READ_TIME_OUT = 30 * 1000;

    // 网络数据请求成功返回码
    public static final String NET_DATA_QUERY_SUCCESS = "1";
    // 网络连接成功
    public static final int NET_CONNECTED_SUCCESS = 200;
    // 网络连接超时
    public static final int NET_CONNECTED_TIME_OUT = 408;
    // 编码
    public static final String CHARSET_NAME = "utf-8";
}
