// Stand-in for libGDX's Application (the type of Gdx.app / f.a): logging, exit and preferences.
package com.badlogic.gdx;

public interface Application {
    /** log */
    void a(String tag, String message);

    /** error */
    void b(String tag, String message);

    /** exit */
    void d();

    Preferences getPreferences(String name);
}
