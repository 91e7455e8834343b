// Stand-in for libGDX's Files (the type of f.e / Gdx.e): internal files.
package com.badlogic.gdx;

public interface Files {
    /** internal file */
    com.badlogic.gdx.c.a b(String path);
}
