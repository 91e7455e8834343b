// Stand-in for libGDX's Button: a table with a background from its style; b(boolean) sets the checked state.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Button extends f {
    private boolean checked;

    Button(ButtonStyle style) {
        background = style.up;
    }

    /** setChecked */
    public void b(boolean checked) {
        // No ChangeEvent is fired, unlike libGDX.
        this.checked = checked;
    }

    public static class ButtonStyle {
        public Drawable up, down;
    }
}
