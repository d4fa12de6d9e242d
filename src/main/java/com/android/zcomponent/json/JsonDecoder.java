/*
 * Decodes a response body only when the status is OK and data is present, reading the bytes in the
 * response's encoding through the shared Gson serializer. Any failure is printed and gives null,
 * as a non-OK status does.
 */
package com.android.zcomponent.json;

import com.android.zcomponent.communication.http.Context;
import com.android.zcomponent.communication.http.Decoder;
import com.android.zcomponent.communication.http.Status;

public class JsonDecoder implements Decoder {

    @Override
    public <T> T decode(Context response, Class<T> target) throws Exception {
        T rst = null;
        try {
            if (response.status().code() == Status.OK && response.data() != null) {
                rst = JsonSerializerFactory.Create().decode(new String(response.data(), response.encoding()), target);
            }
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return rst;
    }

}
