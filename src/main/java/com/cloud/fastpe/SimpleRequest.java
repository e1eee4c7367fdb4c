package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;

public final class SimpleRequest extends requests.ParamsRequest {

    public SimpleRequest(String url, ContactResponseCallback responseCallback, ContactErrorListener contactErrorListener) {
        super(1, url, responseCallback, contactErrorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }
}
