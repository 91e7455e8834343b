// Stand-in for libGDX's Preferences on Android: a named store over SharedPreferences; puts are kept until a() (flush).
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
    private final SharedPreferences store;
    private final SharedPreferences.Editor edits;

    public Preferences(SharedPreferences store) {
        this.store = store;
        this.edits = store.edit();
    }

    /** contains */
    public boolean c(String key) {
        return store.contains(key);
    }

    /** getInteger; 0 when missing */
    public int a(String key) {
        return store.getInt(key, 0);
    }

    /** getString; "" when missing */
    public String b(String key) {
        return store.getString(key, "");
    }

    /** putInteger */
    public void a(String key, int value) {
        edits.putInt(key, value);
    }

    /** putString */
    public void a(String key, String value) {
        edits.putString(key, value);
    }

    /** flush */
    public void a() {
        edits.commit();
    }
}
