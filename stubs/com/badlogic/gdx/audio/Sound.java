// Stand-in for libGDX's Sound: playing is counted, nothing is heard.
package com.badlogic.gdx.audio;

public interface Sound {
    long play(float volume);
}
