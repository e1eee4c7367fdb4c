/*
 * Volley POST (method code 1) to a URL with an empty form body; its reply goes to the contact
 * callback and its failure to the error listener.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class SimpleRequest extends StringRequest {

    public SimpleRequest(String url, ContactResponseCallback responseCallback, ContactErrorListener contactErrorListener) {
        super(1, url, responseCallback, contactErrorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        // A new empty map on each call, so no form fields are sent.
        return new HashMap<>();
    }
}
