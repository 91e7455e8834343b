/*
 * Array helpers: a null-aware membership test and a concatenation that keeps the runtime element
 * type of the first array.
 */
package com.evralio.game.asset.util;

import java.lang.reflect.Array;

public final class ArrayUtil {

    /**
     * null matches only null elements, and other values match by identity or equals; an empty
     * array gives false.
     */
    public static <T> boolean contains(final T[] array, final T value) {
        boolean found = true;
        if (value == null) {
            for (T elem : array) {
                if (elem == null) {
                    return found;
                }
            }
        } else {
            for (T elem : array) {
                if ((elem == value) || value.equals(elem)) {
                    return found;
                }
            }
        }
        return false;
    }

    @SafeVarargs
    public static <T> T[] combine(final T[] first, final T[]... rest) {
        int totalLength = first.length;
        for (T[] array : rest) {
            totalLength += array.length;
        }
        // Elements of rest must fit the runtime element type of first, or arraycopy throws
        // ArrayStoreException; [a, b], [c], [d, e] gives [a, b, c, d, e].
        Class<?> resultType = first.getClass().getComponentType();
        int firstLength = Array.getLength(first);
        @SuppressWarnings(value = "unchecked")
        Object[] result = (Object[]) Array.newInstance(resultType, totalLength);
        System.arraycopy(first, 0, result, 0, Math.min(firstLength, totalLength));
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return (T[]) result;
    }
}
