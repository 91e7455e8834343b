// Stand-in for libGDX's ChangeListener (ProGuard name c): a() is called when a Slider's value changes.
package com.badlogic.gdx.scenes.scene2d.utils;

public class c implements com.badlogic.gdx.scenes.scene2d.d {
    /** changed */
    public void a() {
    }
}
