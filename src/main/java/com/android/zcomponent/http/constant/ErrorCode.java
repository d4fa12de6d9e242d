/*
 * Integer result codes, with 1 meaning success. Local network failures use the 1001xxx range and
 * response data problems the 2001xxx range. JSONParser returns the success, data-empty,
 * field-empty and parse-error codes from its list-filling parser.
 */
package com.android.zcomponent.http.constant;

/**
 * 错误码文件
 */
public class ErrorCode {

    public static final int INT_QUERY_DATA_SUCCESS = 1;
    public static final String STR_QUERY_DATA_SUCCESS = "success";
    

    // Local 1001步长 ===========================================
    /** 断网 **/
    public static final int INT_NET_DISCONNECT = 1001001;
    /** 请求超时 **/
    public static final int INT_NET_CONNECT_TIME_OUT = 1001002;
    /** 没有权限访问 **/
    public static final int INT_NET_CONNECT_UNAUTHORIZED = 1001003;
    /** 未知原因访问失败 **/
    public static final int INT_NET_CONNECT_UNKONW = 1001004;
    /** 请求参数错误 **/
    public static final int INT_NET_CONNECT_BADREQUEST = 1001005;
    /** 系统维护 **/
    public static final int INT_NET_SYSTEM_MAINTENANCE = 1001006;


    // 返回数据 2001 步长==============================================
    /** 返回数据为空 **/
    public static final int INT_DATA_EMPTY = 2001001;
    /** json格式错误 **/
    public static final int INT_DATA_BRACKET = 2001002;

    /** 数据解析filed数据为空 **/
    public static final int INT_PARSE_FILED_EMPTY = 2001004;
    /** 数据解析错误 **/
    public static final int INT_PARSE_FILED_ERROR = 2001003;
}
