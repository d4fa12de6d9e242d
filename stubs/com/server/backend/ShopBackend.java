/*
 * Stand-in for the shop's backend server, which can't be had here: a small HTTP server on
 * loopback that holds orders and answers the app's refund request
 * (POST /api/jifen/order_refund, form fields order_id and reason) with the JSON the app
 * decodes: {"code":1,...} when it refunds an order it holds, another code with the reason in
 * "data" otherwise. Point Endpoint.HOST at url().
 */
package com.server.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ShopBackend {
    public static final int CODE_OK = 1;
    public static final int CODE_NO_ORDER = 2;
    public static final int CODE_ALREADY_REFUNDED = 3;
    public static final int CODE_NO_REASON = 4;

    private final HttpServer mServer;
    private final Map<String, String> mRefunds = new ConcurrentHashMap<String, String>();
    private final Set<String> mOrders = ConcurrentHashMap.newKeySet();

    /** Starts on a free loopback port. */
    public ShopBackend() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/api/jifen/order_refund", this::refund);
        mServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void addOrder(String orderId) {
        mOrders.add(orderId);
    }

    /** The reason an order was refunded for, or null. */
    public String refundReason(String orderId) {
        return mRefunds.get(orderId);
    }

    public void stop() {
        mServer.stop(0);
    }

    private void refund(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                form.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
        String orderId = form.get("order_id");
        String reason = form.get("reason");
        JSONObject answer = new JSONObject();
        try {
            if (orderId == null || !mOrders.contains(orderId)) {
                answer.put("code", CODE_NO_ORDER).put("data", "订单不存在");
            } else if (reason == null || reason.isEmpty()) {
                answer.put("code", CODE_NO_REASON).put("data", "请选择退款原因");
            } else if (mRefunds.putIfAbsent(orderId, reason) != null) {
                answer.put("code", CODE_ALREADY_REFUNDED).put("data", "该订单已申请退款");
            } else {
                answer.put("code", CODE_OK).put("data", "申请成功");
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
