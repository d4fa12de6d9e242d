/*
 * Describes one HTTP exchange as a mutable set of uri, headers, parameters, method, encoding, body
 * bytes, status and an arbitrary annotation object, changed one attribute at a time or by copying
 * another Context.
 */
package com.android.zcomponent.communication.http;

import java.util.Map;

public interface Context {

	public static enum Method {
		Get, Post, Head
	}

	/**
	 * MessageFormat pattern used by HttpContext.parameterize, where key a with value 1 gives a=1
	 * and pairs are joined with ParameterSeparator.
	 */
	String ParameterTemplate = "{0}={1}";
	String ParameterSeparator = "&";
	String ParameterConnector = "?";

	String uri();

	Map<Integer, Map<String, String>> headerGroups();

	Map<String, String> headers();
	
	Map<Integer, Map<String, String>> parameterGroups();

	Map<String, String> parameters();

	String parameter();

	Method method();

	String encoding();

	byte[] data();

	Status status();

	Object annotation();

	String parameterize(Map<String, String> parameters);

	public static enum Attribute {
		Uri, Headers, Parameters, Method, Encoding, Data, Annoation
	}

	<TAttribute> void set(Attribute attribute, TAttribute value);

	void set(Context context);
}
