/*
 * Turns a request's annotation object into a URL-encoded web form and stores it as the request
 * body. encode calls toWebForm, which reads each declared field by reflection. Each field is named
 * by its SerializedName value or its field name, and the key=value pairs are joined with '&',
 * starting with a token pair when one is set. The form string may be passed through AES.encrypt
 * before it is turned into bytes in the request's encoding.
 */
package com.android.zcomponent.json;

import android.text.TextUtils;

import com.android.zcomponent.communication.http.Context;
import com.android.zcomponent.communication.http.Encoder;
import com.android.zcomponent.cryptography.AES;
import com.android.zcomponent.http.api.host.Endpoint;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLEncoder;

public class WebFormEncoder implements Encoder {
	@Override
	public void encode(Context request) throws Exception {
		// A request with no annotation is left without Data.
		if (request.annotation() != null) {
			if(Endpoint.isEncrypt()) {
				request.set(Context.Attribute.Data, AES.encrypt(toWebForm(request)).getBytes(request.encoding()));
			} else {
				request.set(Context.Attribute.Data, toWebForm(request).getBytes(request.encoding()));
			}
		}
	}

	public String toWebForm(Context request) {
		Field[] fileds = request.annotation().getClass().getDeclaredFields();
		StringBuffer strRequest = new StringBuffer();
		if (!TextUtils.isEmpty(Endpoint.Token)) {
			strRequest.append("token");
			strRequest.append("=");
			strRequest.append(Endpoint.Token);
		}
		// Example: token "t", a field @SerializedName("ids") Integer[] {1, 2} and a field String
		// note = null give "token=t&ids=1&ids=2&note=".
		for (Field filed : fileds) {
			String key;
			SerializedName serializedName = filed.getAnnotation(SerializedName.class);
			if (serializedName != null) {
				key = serializedName.value();
			} else {
				key = filed.getName();
			}

			try {
				// Only the five boxed array types below are expanded, as one pair per element
				// under the same key. Any other array type, such as int[], leaves values null and
				// adds nothing.
				if (filed.getType().isArray()) {
					Object[] values = null;
					if (filed.getType() == String[].class) {
						values = (String[]) filed.get(request.annotation());
					} else if (filed.getType() == Integer[].class) {
						values = (Integer[]) filed.get(request.annotation());
					} else if (filed.getType() == Long[].class) {
						values = (Long[]) filed.get(request.annotation());
					} else if (filed.getType() == Double[].class) {
						values = (Double[]) filed.get(request.annotation());
					} else if (filed.getType() == BigDecimal[].class) {
						values = (BigDecimal[]) filed.get(request.annotation());
					}

					if (values != null) {
						for (int i = 0; i < values.length; i++) {
							// A separator goes before every pair except the first one in the
							// buffer, so the token pair, when present, stays in front.
							if (strRequest.toString().length() != 0) {
								strRequest.append("&");
							}

							Object value = values[i];
							strRequest.append(key);
							strRequest.append("=");
							strRequest.append(formValue(value));
						}
					}
				} else {
					if (strRequest.toString().length() != 0) {
						strRequest.append("&");
					}

					Object value = filed.get(request.annotation());
					strRequest.append(key);
					strRequest.append("=");
					strRequest.append(formValue(value));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return strRequest.toString();
	}

	/** 表单里的值：URL 编码，null 为空串 */
	private static String formValue(Object value) throws UnsupportedEncodingException {
		// Example: "a b&c" becomes "a+b%26c".
		return URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8");
	}
}
