/*
 * Keeps string and boolean settings in one private preferences file named "config", opened through
 * a static field that all callers share. The file is opened the first time the constructor runs
 * with a Context; before that, every read returns its default and every write is dropped. Each
 * write commits synchronously.
 */
package com.android.zcomponent.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 简单配置获取
 * 
 */
public class SharedPreferencesUtil {

	/**
	 * Set by the first constructor call only; contexts passed later are ignored.
	 */
	private static SharedPreferences mSharedPreferences = null;

	public SharedPreferencesUtil(Context context) {
		if (mSharedPreferences == null) {
			mSharedPreferences = context.getSharedPreferences("config",
					Context.MODE_PRIVATE);
		}
	}

	public static void setData(Map<String, Object> mapData) {
		Set<String> ss = mapData.keySet();
		Iterator<String> it = ss.iterator();
		while (it.hasNext()) {
			String key = it.next();
			// A non-null value is stored as its String.valueOf text, so Integer 5 becomes "5".
			String value = mapData.get(key) == null ? null : String.valueOf(mapData.get(key));

			if (mSharedPreferences != null) {
				// Each key commits on its own, so a failure partway through leaves the earlier
				// keys written.
				mSharedPreferences.edit().putString(key, value).commit();
			}
		}
	}

	public static Map<String, Object> getData(List<String> fields) {
		Map<String, Object> mapData = new HashMap<String, Object>();
		for (int i = 0; i < fields.size(); i++) {
			// A key that is not stored maps to "" here, not null.
			mapData.put(fields.get(i), get(fields.get(i)));
		}
		return mapData;
	}

	public static void put(String key, String value) {
		if (mSharedPreferences != null) {
			mSharedPreferences.edit().putString(key, value).commit();
		}
	}

	public static String get(String key) {
		String data = "";
		if (mSharedPreferences != null) {
			// An absent key also gives "", the same as an unopened file.
			data = mSharedPreferences.getString(key, "");
		}
		return data;
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		boolean result = defaultValue;
		if (mSharedPreferences != null) {
			result = mSharedPreferences.getBoolean(key, defaultValue);
		}
		return result;
	}

	public static void putBoolean(String key, boolean value) {
		if (mSharedPreferences != null) {
			mSharedPreferences.edit().putBoolean(key, value).commit();
		}
	}

	public static void clear() {
		if (mSharedPreferences != null) {
			LogEx.w("SharedPreferences", "SharedPreferences clear up !!!!!!!");
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.clear();
			editor.commit();
		}
	}
}
