// Stand-in for libGDX's Gdx: static holders the Android backend fills.
package com.badlogic.gdx;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Files files;
    public static Net net;
    public static Input input;
    public static GL20 gl;
}
