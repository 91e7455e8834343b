// Stand-in for libGDX's Gdx under its ProGuard name f: static holders the Android backend fills.
package com.badlogic.gdx;

public class f {
    public static Application a;
    public static Graphics b;
    public static Files e;
    public static Net f;
}
