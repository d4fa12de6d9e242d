/*
 * Mutable Context that holds every part of an HTTP exchange in plain fields. The constructor chain
 * fills in defaults (Get, UTF-8, empty maps) and copies the caller's header and parameter maps, so
 * later changes to those maps do not reach the context. set(Context) merges another context in,
 * set(Attribute, value) changes one part, and parameterize turns a map into a query string. Within
 * this class only set(Context) adds to the group maps, though the getters hand out the live maps.
 */
package com.android.zcomponent.communication.http.implement;

import com.android.zcomponent.communication.http.Context;
import com.android.zcomponent.communication.http.Status;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class HttpContext implements Context {
    /**
     * Fields are package-private, except the public _status, so other classes in this package can
     * write them directly.
     */
    Object _annotation;
    byte[] _data;
    String _uri;
    Map<Integer, Map<String, String>> _headerGroups;
    Map<String, String> _headers;
    Map<Integer, Map<String, String>> _parameterGroups;
    Map<String, String> _parameters;
    Context.Method _method;
    String _encoding;
    public Status _status;

    /**
     * Every constructor ends in the six-argument one; with no arguments the uri is null, the
     * method Get and the encoding UTF-8.
     */
    public HttpContext() {
        this(null);
    }

    public HttpContext(String uri) {
        this(uri, null);
    }

    public HttpContext(String uri, Map<String, String> headers) {
        this(uri, headers, null);
    }

    public HttpContext(String uri, Map<String, String> headers, Map<String, String> parameters) {
        this(uri, Context.Method.Get, headers, parameters);
    }

    public HttpContext(String uri, Context.Method method, Map<String, String> headers, Map<String, String> parameters) {
        this(uri, method, "UTF-8", headers, parameters);
    }

    public HttpContext(String uri, Context.Method method, String encoding, Map<String, String> headers, Map<String, String> parameters) {
        this._uri = uri;

        // The maps are always created and never reassigned, so their getters never return null;
        // passed-in maps are copied entry by entry rather than kept.
        this._headerGroups = new HashMap<>();
        this._headers = new HashMap<>();
        if (headers != null) {
            this._headers.putAll(headers);
        }

        this._parameterGroups = new HashMap<>();
        this._parameters = new HashMap<>();
        if (parameters != null) {
            this._parameters.putAll(parameters);
        }

        this._method = method;
        this._encoding = encoding;

        // Each context starts with its own HttpStatus with code 0 and a null message, until
        // set(Context) replaces it.
        this._status = new HttpStatus();
    }

    @Override
    public String uri() {
        return this._uri;
    }

    @Override
    public Map<Integer, Map<String, String>> headerGroups() {
        return this._headerGroups;
    }

    @Override
    public Map<String, String> headers() {
        return this._headers;
    }

    @Override
    public Map<Integer, Map<String, String>> parameterGroups() {
        return this._parameterGroups;
    }

    @Override
    public Map<String, String> parameters() {
        return this._parameters;
    }

    @Override
    public String parameter() {
        return parameterize(this._parameters);
    }

    @Override
    public Context.Method method() {
        return this._method;
    }

    @Override
    public String encoding() {
        return this._encoding;
    }

    @Override
    public byte[] data() {
        return this._data;
    }

    @Override
    public Status status() {
        return this._status;
    }

    @Override
    public Object annotation() {
        return this._annotation;
    }

    /**
     * Builds key=value pairs joined by & in the map's iteration order, so {a=1, b=x} in a HashMap
     * gives a=1&b=x or b=x&a=1. Keys and values are inserted as they are, without URL encoding,
     * and a null value is written as the text null. An empty map gives an empty string, and a null
     * map throws NullPointerException at size().
     */
    @Override
    public String parameterize(Map<String, String> parameters) {
        String result;

        StringBuffer buffer = new StringBuffer();

        if (parameters.size() > 0) {
            for (String key : parameters.keySet()) {
                buffer.append(MessageFormat.format(ParameterTemplate, key, parameters.get(key)));
                buffer.append(ParameterSeparator);
            }
            // Subtracting the separator length drops the last & added by the loop, so "a=1&"
            // becomes "a=1".
            result = buffer.substring(0, buffer.length() - ParameterSeparator.length());
        } else {
            result = buffer.toString();
        }

        return result;
    }

    /**
     * Maps are merged, not replaced: existing headers and parameters stay and are overwritten key
     * by key, and each group's inner map is copied so the two contexts do not share it. Data,
     * status and annotation are stored exactly as the other context returns them, not copied.
     */
    @Override
    public void set(Context httpContext) {
        this._uri = httpContext.uri();

        if (httpContext.headerGroups() != null) {
            for (Integer i : httpContext.headerGroups().keySet()) {
                this._headerGroups.put(i, new HashMap<>(httpContext.headerGroups().get(i)));
            }
        }

        if (httpContext.headers() != null) {
            this._headers.putAll(httpContext.headers());
        }

        if (httpContext.parameterGroups() != null) {
            for (Integer i : httpContext.parameterGroups().keySet()) {
                this._parameterGroups.put(i, new HashMap<>(httpContext.parameterGroups().get(i)));
            }
        }

        if (httpContext.parameters() != null) {
            this._parameters.putAll(httpContext.parameters());
        }

        // Unlike the maps, uri, method and encoding are overwritten even when the source holds
        // null.
        this._method = httpContext.method();

        this._encoding = httpContext.encoding();

        this._data = httpContext.data();

        this._status = httpContext.status();

        this._annotation = httpContext.annotation();
    }

    @Override
    public <TAttribute> void set(Context.Attribute attribute, TAttribute value) {
        if (attribute == Context.Attribute.Uri) {
            this._uri = (String) value;
        } else if (attribute == Context.Attribute.Headers) {
            Map<String, String> item = (Map<String, String>) value;
            if (item != null) {
                this._headers.putAll(item);
            }
        } else if (attribute == Context.Attribute.Parameters) {
            Map<String, String> item = (Map<String, String>) value;
            if (item != null) {
                this._parameters.putAll(item);
            }
        } else if (attribute == Context.Attribute.Method) {
            this._method = (Context.Method) value;
        } else if (attribute == Context.Attribute.Encoding) {
            this._encoding = (String) value;
        } else if (attribute == Context.Attribute.Data) {
            this._data = (byte[]) value;
        } else if (attribute == Context.Attribute.Annoation) {
            this._annotation = value;
        }
    }
}
