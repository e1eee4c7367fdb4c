/*
 * Captures ArrayList<String> as a runtime type for Gson deserialization.
 */
package com.cloud.fastpe;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    public StringListTypeToken() {
    }
}
