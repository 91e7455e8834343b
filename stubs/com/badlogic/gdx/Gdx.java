// Stand-in for libGDX's Gdx: the real-named holders; a, b, e and f are the fields of f, filled by the backend.
package com.badlogic.gdx;

public class Gdx extends f {
    public static Application app;
    public static Input input;
    public static GL20 gl;
    public static Net net;
}
