// Stand-in for libGDX's Net (the type of f.f / Gdx.net): opens links; never opens a socket.
package com.badlogic.gdx;

public interface Net {
    /** openURI */
    boolean a(String uri);

    boolean openURI(String uri);
}
