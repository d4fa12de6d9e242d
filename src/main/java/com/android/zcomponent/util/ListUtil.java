/*
 * Null-tolerant helpers that treat a null array or list like an empty one and copy arrays into
 * lists.
 */
package com.android.zcomponent.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * 	ListUtil 工具类
 */
public class ListUtil {

    public static <T> List<T> arrayToList(T[] object) {
        if (object == null) {
            return null;
        }
        // Copying gives a resizable list, while Arrays.asList alone is fixed-size and backed by
        // the array.
        List<T> objList = new ArrayList<T>(Arrays.asList(object));
        return objList;
    }

    public static <T> boolean isEmpty(T[] object) {
        return object == null || object.length == 0;
    }

    public static boolean isEmpty(List<?> object) {
        return object == null || object.size() == 0;
    }

}
