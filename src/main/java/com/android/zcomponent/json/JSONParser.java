/*
 * Reads JSON response text into maps of strings keyed by a caller-given field list. The array
 * parsers walk each object of a top-level array, copying each requested field as text, or "" when
 * absent, and skip empty objects. They differ in returning a new list, filling the caller's list
 * and returning an ErrorCode, or picking one element by index. parser(String) takes only
 * returncode and errormsg from one object, and parserMap reads requested fields of one object.
 * Parse errors are printed, not thrown, so callers get what was built before the failure.
 */
package com.android.zcomponent.json;

import com.android.zcomponent.http.constant.ErrorCode;
import com.android.zcomponent.util.LogEx;
import com.android.zcomponent.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    private static final String TAG = "JSONParser";
    
    /**
     * 解析json数据，按照resultFiled的格式解析
     * 
     * @param resultFields 要求返回的数据格式
     * @param result 需要解析的json数据
     * @return
     */
    public static List<Map<String, Object>> parser(List<String> resultFields, String result) {

        LogEx.d(TAG, "parser start");
        // Null resultFields or result returns null, while a parse failure returns a list that may
        // be empty or partial.
        List<Map<String, Object>> list = null;
        if (resultFields == null) {
            LogEx.w(TAG, "parser resultFields data null");
            return list;
        }

        if (result == null) {
            LogEx.w(TAG, "parser json data null");
            return list;
        }

        list = new ArrayList<Map<String, Object>>();
        try {
            JSONArray jsonObjs = new JSONArray(result);
            int jsonObjSize = jsonObjs.length();
            for (int i = 0; i < jsonObjSize; i++) {
                Map<String, Object> item = new HashMap<String, Object>();
                // getJSONObject throws if an element is not an object; the catch then ends the
                // loop and the rows read so far are returned.
                JSONObject json = jsonObjs.getJSONObject(i);
                // Empty objects add no row: [{"id":"7"},{}] with fields [id,name] yields one map
                // {id:"7", name:""}.
                if (json.length() > 0) {
                    int fieldCount = resultFields.size();
                    for (int j = 0; j < fieldCount; j++) {
                        if (json.has(resultFields.get(j))) {
                            String name = json.getString(resultFields.get(j));
                            if (name == null) {
                                item.put(resultFields.get(j), "");
                            }
                            else {
                                item.put(resultFields.get(j), name);
                            }
                        }
                        else {
                            item.put(resultFields.get(j), "");
                        }
                    }
                    list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析json数据，按照resultFiled的格式解析
     * 
     * @param resultFields 要求返回的数据格式
     * @param result 需要解析的json数据
     * @return
     */
    public static int parser(List<String> resultFields, String result, List<Map<String, Object>> listSearchResult) {

        LogEx.d(TAG, "parser start");
        if (resultFields == null) {
            LogEx.w(TAG, "parser resultFields data null");
            return ErrorCode.INT_PARSE_FILED_EMPTY;
        }

        // Unlike the first variant, an empty string is also rejected, returning INT_DATA_EMPTY
        // without touching the list.
        if (StringUtil.isEmptyString(result)) {
            LogEx.w(TAG, "parser json data null");
            return ErrorCode.INT_DATA_EMPTY;
        }

        try {
            JSONArray jsonObjs = new JSONArray(result);
            int jsonObjSize = jsonObjs.length();
            for (int i = 0; i < jsonObjSize; i++) {
                Map<String, Object> item = new HashMap<String, Object>();
                JSONObject json = jsonObjs.getJSONObject(i);
                if (json.length() > 0) {
                    int fieldCount = resultFields.size();
                    for (int j = 0; j < fieldCount; j++) {
                        if (json.has(resultFields.get(j))) {
                            String name = json.getString(resultFields.get(j));
                            if (name == null) {
                                item.put(resultFields.get(j), "");
                            }
                            else {
                                item.put(resultFields.get(j), name);
                            }
                        }
                        else {
                            item.put(resultFields.get(j), "");
                        }
                    }

                    LogEx.d(TAG, item + "");
                    // Rows are appended to the caller's list, so its earlier contents are kept; it
                    // must be non-null when any non-empty object is present.
                    listSearchResult.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Rows added before the error stay in listSearchResult even though the error code is
            // returned.
            return ErrorCode.INT_PARSE_FILED_ERROR;
        }
        // An empty array also returns INT_QUERY_DATA_SUCCESS with nothing added.
        return ErrorCode.INT_QUERY_DATA_SUCCESS;
    }

    /**
     * 获取json数据中的一条数据
     * 
     * @param resultFields
     * @param result
     * @param index
     * @return
     */
    public static Map<String, Object> parser(List<String> resultFields, String result, int index) {

        LogEx.d(TAG, "parser start");
        Map<String, Object> item = null;
        if (resultFields == null || result == null) {
            LogEx.w(TAG, "parser data null");
            return item;
        }

        item = new HashMap<String, Object>();
        try {
            JSONArray jsonObjs = new JSONArray(result);
            // An index outside the array throws JSONException; the catch then returns the empty
            // map created above, not null.
            JSONObject json = jsonObjs.getJSONObject(index);
            if (json.length() > 0) {
                int fieldCount = resultFields.size();
                for (int j = 0; j < fieldCount; j++) {
                    if (json.has(resultFields.get(j))) {
                        String name = json.getString(resultFields.get(j));
                        if (name == null) {
                            item.put(resultFields.get(j), "");
                        }
                        else {
                            item.put(resultFields.get(j), name);
                        }
                    }
                    else {
                        item.put(resultFields.get(j), "");
                    }
                }
            }
            else {
                // An empty object at index gives null, unlike the empty map returned on parse
                // errors.
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 获取json中结果数据 {"returncode":"-1","errormsg":"\u5e10\u6237\u540d\u5df2\u6ce8\u518c"}
     * 
     * @param result
     * @return
     */
    public static List<Map<String, Object>> parser(String result) {

        LogEx.d(TAG, "parser start");
        // Always returns a list: {"returncode":"-1"} yields one map {returncode:"-1",
        // errormsg:""}, while text that is not a JSON object yields an empty list because the map
        // is added only after parsing succeeds.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        String returncode = "";
        String errormsg = "";
        Map<String, Object> item = new HashMap<String, Object>();
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("returncode")) {
                returncode = json.getString("returncode");
            }

            if (json.has("errormsg")) {
                errormsg = json.getString("errormsg");
            }

            item.put("returncode", returncode);
            item.put("errormsg", errormsg);
            list.add(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * <p>
     * * 将数据转化为对应的控件的值 * </p>
     * 
     * @param resultFields 字段list集合
     * @param result 需解析的data
     * @return 字段与值的map集合
     */
   
    public static Map<String, Object> parserMap(List<String> resultFields, String result) {

        Map<String, Object> map = new HashMap<String, Object>();

        LogEx.d(TAG, "parserMap start" + resultFields);

        try {
            // result must be a single JSON object, not an array; invalid text leaves the map
            // empty. resultFields must be non-null, since a NullPointerException from size() is
            // not caught.
            JSONObject json = new JSONObject(result);
            int size = resultFields.size();
            String field = "";
            for (int cursor = 0; cursor < size; cursor++) {
                field = resultFields.get(cursor);
                if (json.has(field)) {
                    String value = json.getString(field);
                    // Empty values and absent fields both map to "", so fields [a,b] on {"a":"1"}
                    // give {a:"1", b:""}.
                    if (StringUtil.isEmptyString(value)) {
                        map.put(field, "");
                    }
                    else {
                        map.put(field, value);
                    }
                }
                else {
                    map.put(field, "");
                }
            }
            LogEx.d(TAG, "parserMap end ");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

}
