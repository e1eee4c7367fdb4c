package com.cloud.fastpe;

import java.util.ArrayList;

import reflect.TypeTokenBase;

/**
 * Subclassing keeps ArrayList<String> in the generic superclass, which a plain class literal loses
 * to erasure.
 */
class StringListTypeToken extends TypeTokenBase<ArrayList<String>> {
    public StringListTypeToken() {
    }
}
