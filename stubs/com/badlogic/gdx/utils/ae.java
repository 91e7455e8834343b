// Stand-in for libGDX's StringBuilder under its ProGuard name ae; every member is on StringBuilder.
package com.badlogic.gdx.utils;

public class ae extends StringBuilder {
    public ae() {
    }

    public ae(String text) {
        super(text);
    }
}
