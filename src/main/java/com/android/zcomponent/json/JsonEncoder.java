/*
 * Serializes the request's annotation object to JSON and stores the bytes, in the request's
 * encoding, as its Data attribute; without an annotation nothing is set.
 */
package com.android.zcomponent.json;

import com.android.zcomponent.communication.http.Context;
import com.android.zcomponent.communication.http.Encoder;

public class JsonEncoder implements Encoder {

    @Override
    public void encode(Context request) throws Exception {
        if (request.annotation() != null) {
            request.set(Context.Attribute.Data, JsonSerializerFactory.Create().encode(request.annotation()).getBytes(request.encoding()));
        }
    }

}
