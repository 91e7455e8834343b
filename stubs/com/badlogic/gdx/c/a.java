// Stand-in for libGDX's FileHandle (ProGuard name c.a): an internal file, read from the classpath resource assets/<path>.
package com.badlogic.gdx.c;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class a {
    private final String path;

    public a(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }

    public boolean exists() {
        return a.class.getClassLoader().getResource("assets/" + path) != null;
    }

    /** read; throws when the file is missing */
    public InputStream b() {
        InputStream in = a.class.getClassLoader().getResourceAsStream("assets/" + path);
        // libGDX throws GdxRuntimeException here, not UncheckedIOException.
        if (in == null) throw new UncheckedIOException(new FileNotFoundException("File not found: " + path + " (Internal)"));
        return in;
    }
}
