/*
 * Describes a request: the Endpoint, the class to decode the response into, and whether to decode
 * it.
 */
package com.android.zcomponent.http.api.model;

import com.android.zcomponent.http.api.host.Endpoint;

public class MessageRequest<T> {
    
    public Endpoint request;
    public Class<T> rspObject;
    public boolean isDecode;

}
