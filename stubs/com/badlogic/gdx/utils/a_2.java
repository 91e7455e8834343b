// Stand-in for libGDX's Array (ProGuard name utils.a_2): an ordered, growable list; b is the size.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class a_2<T> {
    /** size */
    public int b;
    private Object[] items = new Object[16];

    /** get */
    @SuppressWarnings("unchecked")
    public T a(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        return (T) items[index];
    }

    /** add */
    public void a(T value) {
        b(b, value);
    }

    /** insert */
    public void b(int index, T value) {
        if (index > b) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + b);
        // Capacity doubles when full; libGDX grows it to 1.75 times the size, at least 8.
        if (b == items.length) items = Arrays.copyOf(items, b * 2);
        System.arraycopy(items, index, items, index + 1, b - index);
        items[index] = value;
        b++;
    }

    /** removeIndex */
    public T b(int index) {
        T value = a(index);
        // Removal always shifts the rest down; libGDX's unordered arrays instead move the last
        // item into the gap.
        System.arraycopy(items, index + 1, items, index, b - index - 1);
        items[--b] = null;
        return value;
    }

    /** removeRange, end inclusive */
    public void a(int start, int end) {
        if (end >= b) throw new IndexOutOfBoundsException("end can't be >= size: " + end + " >= " + b);
        if (start > end) throw new IndexOutOfBoundsException("start can't be > end: " + start + " > " + end);
        int count = end - start + 1;
        System.arraycopy(items, end + 1, items, start, b - end - 1);
        Arrays.fill(items, b - count, b, null);
        b -= count;
    }

    /** first */
    public T c() {
        if (b == 0) throw new IllegalStateException("Array is empty.");
        return a(0);
    }

    /** removeValue, by identity or equals */
    public boolean b(Object value, boolean identity) {
        for (int i = 0; i < b; i++) {
            if (identity ? items[i] == value : value == null ? items[i] == null : value.equals(items[i])) {
                b(i);
                return true;
            }
        }
        return false;
    }

    /** clear */
    public void d() {
        Arrays.fill(items, 0, b, null);
        b = 0;
    }
}
