/*
 * Returns a new empty HashMap whose key and value types are inferred at the call.
 */
package com.zalrefen.http;

import java.util.HashMap;

public class ObjectUtil {

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
