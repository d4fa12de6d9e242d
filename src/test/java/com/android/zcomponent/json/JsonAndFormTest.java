/*
 * Exercises the component's serialization and request-building helpers: the JSON serializer's date
 * and null handling, a field-list parser and map builder that report status codes, the web-form
 * encoder with and without AES, and two ways of building query conditions. The form test changes
 * static Endpoint state, the token and the encryption flag, and reset puts it back after every
 * test so each test starts with encryption on and no token.
 */
package com.android.zcomponent.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.android.zcomponent.communication.http.Context;
import com.android.zcomponent.communication.http.implement.HttpContext;
import com.android.zcomponent.composition.Condition;
import com.android.zcomponent.cryptography.AES;
import com.android.zcomponent.http.api.helper.ConditionHelper;
import com.android.zcomponent.http.api.helper.StringCondition;
import com.android.zcomponent.http.api.host.Endpoint;

import java.math.BigDecimal;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonAndFormTest {

    /**
     * Target for decoding; the boxed fields show whether a JSON null or the text "null" becomes 0
     * or stays null.
     */
    public static class Item {
        public Date when;
        public Double price;
        public Integer count;
        public BigDecimal total;
    }

    /**
     * Field order and values fix the expected encoded body: the array becomes repeated ids keys,
     * and the & and = in note are percent-encoded.
     */
    public static class Form {
        public String name = "tea";
        public Integer[] ids = {3, 4};
        public String note = "a&b=c";
    }

    @After
    public void reset() {
        Endpoint.Token = null;
        Endpoint.setEncrypt(true);
    }

    @Test
    public void gsonReadsDatesAndNullTextAndWritesZeroPlainly() throws Exception {
        JsonSerializerFactory json = JsonSerializerFactory.Create();
        // The /Date(ms+zone)/ form is read as epoch milliseconds, and the +0800 suffix does not
        // shift the instant: 1000 decodes to getTime() 1000.
        Item item = json.decode("{\"when\":\"/Date(1000+0800)/\",\"price\":\"null\",\"count\":null,\"total\":\"2.50\"}", Item.class);
        assertEquals(1000L, item.when.getTime());
        assertEquals(0.0, item.price, 0);
        assertEquals(Integer.valueOf(0), item.count);
        assertEquals(new BigDecimal("2.50"), item.total);
        // Text not in the /Date()/ form leaves the field null rather than failing the whole
        // decode.
        assertNull(json.decode("{\"when\":\"yesterday\"}", Item.class).when);

        item.price = 0.0;
        item.when = new Date(5000);
        JSONObject written = new JSONObject(json.encode(item));
        // A zero double is written as the integer 0, not 0.0, while 2.5 below keeps its fraction.
        assertEquals("0", written.get("price").toString());
        assertEquals("/Date(5000+0800)/", written.getString("when"));
        item.price = 2.5;
        assertEquals(2.5, new JSONObject(json.encode(item)).getDouble("price"), 0);
    }

    @Test
    public void parserAndBuilderRoundTripWithStatusCodes() throws Exception {
        java.util.List<String> fields = java.util.Arrays.asList("id", "name");
        java.util.Map<String, Object> row = new java.util.HashMap<>();
        row.put("id", "7");
        row.put("name", null);
        // The builder writes the null name; the parser then turns it, and the name missing from
        // the second row, into an empty string.
        String text = JSONBuilder.buildJSON(row);
        java.util.List<java.util.Map<String, Object>> rows = new java.util.ArrayList<>();
        assertEquals(com.android.zcomponent.http.constant.ErrorCode.INT_QUERY_DATA_SUCCESS,
                JSONParser.parser(fields, "[" + text + ",{\"id\":\"8\"}]", rows));
        assertEquals("7", rows.get(0).get("id"));
        assertEquals("", rows.get(0).get("name"));
        assertEquals("", rows.get(1).get("name"));
        assertEquals(3, new JSONObject(JSONBuilder.buildJSON(java.util.Map.of("count", 3))).getInt("count"));
        // Empty input and malformed input are told apart by separate codes, not by an exception.
        assertEquals(com.android.zcomponent.http.constant.ErrorCode.INT_DATA_EMPTY, JSONParser.parser(fields, "", rows));
        assertEquals(com.android.zcomponent.http.constant.ErrorCode.INT_PARSE_FILED_ERROR, JSONParser.parser(fields, "{", rows));
    }

    @Test
    public void webFormWithAndWithoutEncryption() throws Exception {
        Context request = new HttpContext();
        request.set(Context.Attribute.Annoation, new Form());
        Endpoint.Token = "abc";
        Endpoint.setEncrypt(false);
        new WebFormEncoder().encode(request);
        // Unencrypted, the body starts with the token from Endpoint and then follows the form's
        // fields in declaration order.
        assertEquals("token=abc&name=tea&ids=3&ids=4&note=a%26b%3Dc", new String(request.data(), "UTF-8"));

        Endpoint.setEncrypt(true);
        AES.KEY = "0123456789abcdef";
        new WebFormEncoder().encode(request);
        // Decrypting with AES/ECB/PKCS5Padding and the 16-byte key shows the encrypted body is the
        // Base64, without line wraps, of the same plain form text.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES.KEY.getBytes("UTF-8"), "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(request.data(), Base64.NO_WRAP));
        assertEquals("token=abc&name=tea&ids=3&ids=4&note=a%26b%3Dc", new String(plain, "UTF-8"));
    }

    @Test
    public void conditionsSkipEmptyValuesAndStringConditionWritesTheExpression() {
        ConditionHelper helper = new ConditionHelper();
        // Empty text and the text "null" both return null and add nothing, so the array below
        // holds only the Price condition.
        assertNull(helper.andValueEquality("Name", ""));
        assertNull(helper.andGreaterThan("Price", "null"));
        Condition condition = helper.andGreaterThan("Price", "5");
        assertEquals(Condition.Operation_GreaterThan, condition.Operation);
        assertEquals(Condition.Relation_And, condition.Relation);
        assertEquals(1, helper.getArrayCondition().length);

        StringCondition text = new StringCondition();
        text.appendOperation("Price", ">", "5");
        text.andLessThan("Count", "9");
        // appendOperation puts the value left of the operator, 5<item.Price.Value, while
        // andLessThan puts the field first; each term is guarded by a null check and joined with
        // &&.
        assertEquals("item=>(item.Price!=null&&5<item.Price.Value)&&(item.Count!=null&&item.Count.Value<9)",
                text.getStringCondition());
    }
}
