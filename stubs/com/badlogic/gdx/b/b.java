// Stand-in for libGDX's Sound under its ProGuard name b.b.
package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Sound;

public interface b extends Sound {
    /** play */
    long a(float volume);
}
