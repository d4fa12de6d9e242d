/*
 * Turns business-layer maps into JSON text. The two list builders write one object per map, keyed
 * by a caller-given field list, and join the objects with commas inside brackets. buildJSON(Map)
 * writes a single object, and buildListJSON wraps that object in brackets. Null or empty values
 * come out as "", and a null list or map returns null instead of JSON. JSONException is printed
 * rather than thrown.
 */
package com.android.zcomponent.json;

import com.android.zcomponent.util.LogEx;
import com.android.zcomponent.util.StringUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json数据组装
 */
public class JSONBuilder {

    private static final String TAG = "JSONBuilder";

    /**
     * 按设定的顺序生成json
     * 
     * @param mapData 业务层出入数据
     * @param resultFiled 设定格式
     * @return
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static String buildJSON(List<Map<String, Object>> mapData, List<String> resultFiled) {

        LogEx.d(TAG, "build start");
        if (resultFiled == null || mapData == null) {
            LogEx.w(TAG, "build data null");
            return null;
        }

        String data = null;
        // One JSONObject is reused for every row; each row puts every key in resultFiled again
        // before it is serialized, so the object is overwritten rather than rebuilt.
        JSONObject jsonObjs = new JSONObject();
        StringBuffer stringBuffer = new StringBuffer();
        int mapDataSize = mapData.size();
        int resultFiledSize = resultFiled.size();
        for (int i = 0; i < mapDataSize; i++) {
            for (int j = 0; j < resultFiledSize; j++) {
                try {
                    Map map = mapData.get(i);
                    // Values at the listed keys must be Strings or null; another type throws
                    // ClassCastException, which this catch does not handle.
                    String filed = (String) map.get(resultFiled.get(j));
                    LogEx.d(TAG, resultFiled.get(j) + " " + filed);
                    // A missing key, null or empty string all become "", so every row carries
                    // every field.
                    if (StringUtil.isEmptyString(filed)) {
                        jsonObjs.put(resultFiled.get(j), "");
                    }
                    else {
                        jsonObjs.put(resultFiled.get(j), filed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Commas go only between objects: rows {name:a} and {name:b} with field name give
            // [{"name":"a"},{"name":"b"}], and an empty mapData gives "[]".
            if (i == (mapData.size() - 1)) {
                stringBuffer.append(jsonObjs.toString());
            }
            else {
                stringBuffer.append(jsonObjs.toString() + ",");
            }
        }

        LogEx.d(TAG, "[" + stringBuffer.toString() + "]");
        data = "[" + stringBuffer.toString() + "]";
        return data;
    }

    /**
     * 按设定的顺序生成json
     * 
     * @param mapData 业务层出入数据
     * @param resultFiled 设定格式
     * @param resultSrcFiled 业务层数据中对应的字段
     * @return
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static String buildJSON(List<Map<String, Object>> mapData, List<String> resultFiled,
            List<String> resultSrcFiled) {

        String data = null;
        LogEx.d(TAG, "buildJSON start");
        if (resultFiled == null || mapData == null) {
            LogEx.w(TAG, "build data null");
            return null;
        }

        JSONObject jsonObjs = new JSONObject();
        StringBuffer stringBuffer = new StringBuffer();
        int mapDataSize = mapData.size();
        int resultFiledSize = resultFiled.size();
        for (int i = 0; i < mapDataSize; i++) {
            for (int j = 0; j < resultFiledSize; j++) {
                try {
                    Map map = mapData.get(i);
                    // Reads by resultSrcFiled at index j and writes under resultFiled at j, so the
                    // lists pair by position and resultSrcFiled needs at least as many entries:
                    // ["nick"] to ["userName"] turns {nick:"x"} into [{"userName":"x"}].
                    String filed = (String) map.get(resultSrcFiled.get(j));
                    LogEx.d(TAG, resultFiled.get(j) + " " + filed);
                    if (StringUtil.isEmptyString(filed)) {
                        jsonObjs.put(resultFiled.get(j), "");
                    }
                    else {
                        jsonObjs.put(resultFiled.get(j), filed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (i == (mapData.size() - 1)) {
                stringBuffer.append(jsonObjs.toString());
            }
            else {
                stringBuffer.append(jsonObjs.toString() + ",");
            }

        }

        LogEx.d(TAG, "[" + stringBuffer.toString() + "]");
        data = "[" + stringBuffer.toString() + "]";
        return data;
    }

    /**
     * 组装json数据
     * 
     * @param mapData
     * @return
     */
    public static String buildJSON(Map<String, Object> mapData) {
        LogEx.d(TAG, "buildJSON start");
        if (mapData == null) {
            LogEx.w(TAG, "build data null");
            return null;
        }

        String data;
        JSONObject jsonObjs = new JSONObject();
        Set<String> setKey = mapData.keySet();
        for (String key : setKey) {
            Object value = mapData.get(key);
            try {
                // Null and "" become ""; any other value, numbers and nested objects included, is
                // stored as-is for JSONObject to serialize.
                if (value == null || "".equals(value)) {
                    jsonObjs.put(key, "");
                }
                else {
                    jsonObjs.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        LogEx.d(TAG, jsonObjs.toString());
        data = jsonObjs.toString();
        return data;
    }
    
    /**
     * 组装json数据
     * 
     * @param mapData
     * @return
     */
    public static String buildListJSON(Map<String, Object> mapData) {
        LogEx.d(TAG, "buildJSON start");
        if (mapData == null) {
            LogEx.w(TAG, "build data null");
            return null;
        }

        String data;
        JSONObject jsonObjs = new JSONObject();
        Set<String> setKey = mapData.keySet();
        for (String key : setKey) {
            Object value = mapData.get(key);
            try {
                if (value == null || "".equals(value)) {
                    jsonObjs.put(key, "");
                }
                else {
                    jsonObjs.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        LogEx.d(TAG, "[" + jsonObjs.toString() + "]");
        // Same object as buildJSON(Map) but wrapped as a one-element array, so {"a":"1"} becomes
        // [{"a":"1"}].
        data = "[" + jsonObjs.toString() + "]";
        return data;
    }
}
