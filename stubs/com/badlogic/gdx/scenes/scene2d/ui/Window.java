// Stand-in for libGDX's Window: a table with a title Label (S) above its cells.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Window extends f {
    /** title */
    public Label S;
    /** movable, modal */
    public boolean x, t;

    public Window(String title, Skin skin) {
        WindowStyle style = skin.a("default", WindowStyle.class);
        background = style.background;
        S = new Label(title, new Label.LabelStyle(style.titleFont, style.titleFontColor));
    }

    @Override
    float padTop() {
        return S.m();
    }

    public static class WindowStyle {
        public Drawable background;
        public BitmapFont titleFont;
        public Color titleFontColor;
    }
}
