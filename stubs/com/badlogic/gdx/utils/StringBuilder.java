// Stand-in for libGDX's StringBuilder (real name, ProGuard members): a growable char buffer; a is the live array,
// b the number of valid chars.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class StringBuilder {
    /** chars */
    public char[] a;
    /** length */
    public int b;

    public StringBuilder() {
        a = new char[16];
    }

    public StringBuilder(String text) {
        a = new char[text.length() + 16];
        a(text);
    }

    /** append */
    public void a(String text) {
        // A null string throws here, while libGDX's StringBuilder appends "null".
        if (b + text.length() > a.length) a = Arrays.copyOf(a, Math.max(a.length * 2, b + text.length()));
        text.getChars(0, text.length(), a, b);
        b += text.length();
    }

    /** append */
    public void a(Object value) {
        a(String.valueOf(value));
    }

    /** append */
    public void a(char value) {
        a(String.valueOf(value));
    }

    /** append the decimal digits */
    public void c(int value) {
        a(Integer.toString(value));
    }

    /** indexOf */
    public int b(String text) {
        return toString().indexOf(text);
    }

    @Override
    public String toString() {
        return new String(a, 0, b);
    }
}
