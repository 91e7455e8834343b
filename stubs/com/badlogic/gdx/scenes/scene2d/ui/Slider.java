// Stand-in for libGDX's Slider: a whole-number value from 1 to max, set by touch or setValue (clamped); each change
// calls the ChangeListeners (utils.c) added to it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.c;

public class Slider extends b {
    private static final float MIN = 1f;
    public float value = MIN;
    private final float max;
    private final SliderStyle style;

    public Slider(float max, Skin skin) {
        this.max = max;
        style = skin.a("default-horizontal", SliderStyle.class);
        j_2 = l();
        k = m();
        a(new d() {
            @Override
            public boolean a(com.badlogic.gdx.scenes.scene2d.f event, float x, float y, int pointer, int button) {
                touched(x);
                return true;
            }

            @Override
            public void touchDragged(com.badlogic.gdx.scenes.scene2d.f event, float x, float y, int pointer) {
                touched(x);
            }
        });
    }

    public SliderStyle getStyle() {
        return style;
    }

    public void setValue(float value) {
        value = Math.max(MIN, Math.min(max, value));
        if (value == this.value) return;
        this.value = value;
        for (int n = 0; n < c.b; n++) if (c.a(n) instanceof c) ((c) c.a(n)).a();
    }

    /** the value at x along the slider */
    private void touched(float x) {
        // libGDX subtracts half the knob width and snaps to stepSize, whereas here the value comes
        // from x as a share of the full width, rounded to a whole number.
        setValue(Math.round(MIN + (max - MIN) * Math.max(0f, Math.min(1f, x / j_2))));
    }

    @Override
    public float l() {
        return 140f;
    }

    @Override
    public float m() {
        return Math.max(style.knob.f(), style.background.f());
    }

    public static class SliderStyle {
        public Drawable background, knob, knobBefore;
    }
}
