// Stand-in for libGDX's Android sound: checks that its file exists, plays nothing and counts the plays.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.audio.Sound;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class AndroidSound implements Sound {
    public int plays;

    public AndroidSound(com.badlogic.gdx.c.a file) {
        try (InputStream in = file.b()) {
            in.read();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    @Override
    public long play(float volume) {
        return ++plays;
    }
}
