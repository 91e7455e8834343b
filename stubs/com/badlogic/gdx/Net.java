// Stand-in for libGDX's Net (the type of Gdx.net): opens links; never opens a socket.
package com.badlogic.gdx;

public interface Net {
    boolean openURI(String uri);
}
