// Stand-in for libGDX's Texture (ProGuard name l): no GL; keeps the size read from the PNG header.
package com.badlogic.gdx.graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class l {
    /** TextureFilter */
    public enum a { Nearest, Linear }

    private final int width;
    private final int height;

    public l(com.badlogic.gdx.c.a file) {
        try (DataInputStream in = new DataInputStream(file.b())) {
            // Other image formats libGDX loads would give wrong sizes here.
            in.skipBytes(16);
            width = in.readInt();
            height = in.readInt();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public l(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** setFilter; only drawing would use it */
    public void b(a min, a mag) {
    }
}
