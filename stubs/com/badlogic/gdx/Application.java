// Stand-in for libGDX's Application (the type of Gdx.app): logging, exit and preferences.
package com.badlogic.gdx;

public interface Application {
    void log(String tag, String message);

    void error(String tag, String message);

    void exit();

    Preferences getPreferences(String name);
}
