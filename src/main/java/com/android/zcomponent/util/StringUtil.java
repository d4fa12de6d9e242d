/*
 * String helpers: a null-or-empty test, and converting a list to a String array.
 */
package com.android.zcomponent.util;

import java.util.List;

public class StringUtil {

	public static boolean isEmptyString(String str) {
		return str == null || str.length() == 0;
	}

	public static String[] listToStringArray(List<?> list) {
		if (list == null) {
			return null;
		}
		String[] array = new String[list.size()];
		for (int i = 0; i < array.length; i++) {
			// String.valueOf turns null elements into "null".
			array[i] = String.valueOf(list.get(i));
		}
		return array;
	}
}
