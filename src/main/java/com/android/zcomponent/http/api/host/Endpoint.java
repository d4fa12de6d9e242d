/*
 * Shared HTTP settings: one static Communicator with JSON encoder and decoder, the server HOST,
 * and session values. A static block hooks the communicator's events. Outgoing requests with a
 * relative URI get HOST prefixed. Responses carrying a Date header update the stored server time,
 * which serverDate() then advances with the local clock.
 */
package com.android.zcomponent.http.api.host;

import com.android.zcomponent.communication.http.Communicator;
import com.android.zcomponent.communication.http.Context;
import com.android.zcomponent.communication.http.Decoder;
import com.android.zcomponent.communication.http.Encoder;
import com.android.zcomponent.communication.http.annotation.HttpHeader;
import com.android.zcomponent.communication.http.annotation.HttpHost;
import com.android.zcomponent.communication.http.implement.HttpCommunicator;
import com.android.zcomponent.delegate.Event;
import com.android.zcomponent.json.JsonDecoder;
import com.android.zcomponent.json.JsonEncoder;

import java.util.Date;

@HttpHost(headers = { @HttpHeader(name = "Content-Type", value = "application/x-www-form-urlencoded") })
public class Endpoint {
    private static Communicator _communicator = new HttpCommunicator();
    private static Encoder _encoder = new JsonEncoder();
    private static Decoder _decoder = new JsonDecoder();
    // Last server time parsed from a Date response header; null until one arrives. In expressions
    // the name Date means this field, while new Date(...) still names the class.
    private static Date Date;
    public static String SessionId;


    static {
        // Relative portal paths go to the server that HOST names
        _communicator.getRequestEvent().addEventHandler(new Event.EventHandler<Communicator.RequestEventArgs>() {
            @Override
            public void handle(Object sender, Communicator.RequestEventArgs arg) {
                // A URI not starting with "http" counts as relative, so "/login" becomes HOST +
                // "/login"; HOST is read on each request.
                if (!arg.context().uri().startsWith("http")) {
                    arg.context().set(Context.Attribute.Uri, HOST + arg.context().uri());
                }
            }
        });
        // Remember the server's clock from the "Date" response header
        _communicator.getResponseEvent().addEventHandler(new Event.EventHandler<Communicator.ResponseEventArgs>() {
            @Override
            public void handle(Object sender, Communicator.ResponseEventArgs arg) {
                if (arg.context().headers().get("Date") != null) {
                    Date = new Date((String) arg.context().headers().get("Date"));
                    currentTimeMillis = System.currentTimeMillis();
                }
            }
        });
    }

    public static Communicator communicator() {
        return _communicator;
    }

    public static Encoder encoder() {
        return _encoder;
    }

    public static Decoder decoder() {
        return _decoder;
    }

    // Adds the local time elapsed since the header was seen: header 10:00:00, then 5000 ms later
    // this returns 10:00:05. Before any header it returns local time.
    public static Date serverDate() {
        return Date == null ? new Date(System.currentTimeMillis())
                : currentTimeMillis > 0 ? new Date(Date.getTime() + (System.currentTimeMillis() - currentTimeMillis))
                : Date;
    }

    // Cookies Value
    public static String Cookie = null;
    public static String USERNAME = null;
    public static String Token = null;
    public static String HOST = "http://campus.example";
    // Computed once from HOST at class load, so later changes to HOST do not reach it.
    public static String IMAGE = HOST+"/";
    private static long currentTimeMillis = 0;
    // Cuts the "SessionId;" segment out: Cookie "a=1;S=9;b=2" with SessionId "S=9" gives
    // "a=1;b=2".
    public static String Cookie() {
        String c = Cookie;
        if (c != null && SessionId != null) {
            c = c.replace(SessionId + ";", "");
        }
        return c;
    }

    public static boolean IS_RELEASE_VERSION = true;

    // 是否需要加密
    private static boolean isEncrypt = true;

    public static boolean isEncrypt() {
        return isEncrypt;
    }

    public static void setEncrypt(boolean isEncrypt) {
        Endpoint.isEncrypt = isEncrypt;
    }
}
