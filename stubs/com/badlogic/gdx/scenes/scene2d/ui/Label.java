// Stand-in for libGDX's Label: text in a font; its preferred size comes from the text length and the font's line
// height times the font scale (a character is taken as half a line high wide). Draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Label extends b {
    /** wrap: lines break at the label's width, and the preferred width is 0 */
    public boolean s;
    private String text;
    private LabelStyle style;
    private float fontScale = 1f;

    public Label(CharSequence text, Skin skin, String styleName) {
        this(text, skin.a(styleName, LabelStyle.class));
    }

    Label(CharSequence text, LabelStyle style) {
        this.text = text.toString();
        this.style = style;
        r();
    }

    /** setAlignment; only drawing would use it */
    public void c(int alignment) {
    }

    /** setFontScale */
    public void f(float scale) {
        fontScale = scale;
    }

    /** setText */
    public void a(CharSequence text) {
        // A null text throws here, while libGDX takes it as empty.
        this.text = text.toString();
    }

    /** setStyle */
    public void a(LabelStyle style) {
        // There is no null check here, while libGDX throws IllegalArgumentException for a null
        // style or font.
        this.style = style;
    }

    /** pack: sizes the label to its preferred size */
    public void r() {
        j_2 = l();
        k = m();
    }

    private float lineHeight() {
        return style.font.getLineHeight() * fontScale;
    }

    @Override
    public float l() {
        if (s) return 0f;
        int length = 0;
        for (String line : text.split("\n", -1)) length = Math.max(length, line.length());
        return length * lineHeight() / 2;
    }

    @Override
    public float m() {
        int perLine = s ? (int) (j_2 / (lineHeight() / 2)) : 0;
        int lines = 0;
        for (String line : text.split("\n", -1))
            lines += perLine > 0 ? Math.max(1, (line.length() + perLine - 1) / perLine) : 1;
        return lines * lineHeight();
    }

    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;
        public Drawable background;

        public LabelStyle() {
        }

        LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }
}
