// Stand-in for libGDX's Files (the type of Gdx.files): internal files.
package com.badlogic.gdx;

public interface Files {
    com.badlogic.gdx.c.a internal(String path);
}
