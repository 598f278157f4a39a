/*
 * Null-safe emptiness tests: null, zero-length text and empty collections all count as empty.
 */
package com.valrinor.framework.utils;

import java.util.Collection;

/**
 * 描述：判空
 **/
public class Check {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
