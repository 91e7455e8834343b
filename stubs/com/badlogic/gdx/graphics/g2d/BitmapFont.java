// Stand-in for libGDX's BitmapFont: the font files are TTF copies, so no glyphs are parsed; it checks the file,
// keeps a region list b (first() has a texture) and a fixed line height.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class BitmapFont {
    /** regions */
    public final a_2<l> b = new a_2<>();
    private final a data;

    public BitmapFont(com.badlogic.gdx.c.a file) {
        this(new a(), null);
        data.a(file, false);
    }

    public BitmapFont(a data, l region) {
        this.data = data;
        // A null region gets a blank 256 square page; libGDX loads the font's page images instead.
        b.a(region != null ? region : new l(new com.badlogic.gdx.graphics.l(256, 256), 0, 0, 256, 256));
    }

    public float getLineHeight() {
        return 40f;
    }

    /** dispose */
    public void d() {
    }

    /** BitmapFontData */
    public static class a {
        /** fontFile */
        public com.badlogic.gdx.c.a b;
        /** flipped */
        public boolean c;

        public a() {
        }

        /** load: checks that the font file can be read */
        public void a(com.badlogic.gdx.c.a fontFile, boolean flip) {
            b = fontFile;
            c = flip;
            try (InputStream in = fontFile.b()) {
                in.read();
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }

        /** isBreakChar */
        public boolean a(char character) {
            return false;
        }
    }
}
