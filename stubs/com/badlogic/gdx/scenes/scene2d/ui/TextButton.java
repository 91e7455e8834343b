// Stand-in for libGDX's TextButton: a button holding a Label (w) in its style's font.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class TextButton extends Button {
    /** label */
    public Label w;

    public TextButton(String text, Skin skin, String styleName) {
        this(text, skin.a(styleName, TextButtonStyle.class));
    }

    private TextButton(String text, TextButtonStyle style) {
        super(style);
        // Unlike libGDX, the label isn't centred, its cell doesn't fill, and the button isn't
        // sized to its preferred size.
        w = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
        d(w);
    }

    public void setText(String text) {
        w.a(text);
    }

    public static class TextButtonStyle extends ButtonStyle {
        public Drawable disabled;
        public BitmapFont font;
        public Color fontColor, downFontColor, disabledFontColor;

        public TextButtonStyle() {
        }

        public TextButtonStyle(TextButtonStyle style) {
            up = style.up;
            down = style.down;
            disabled = style.disabled;
            font = style.font;
            fontColor = style.fontColor;
            downFontColor = style.downFontColor;
            disabledFontColor = style.disabledFontColor;
        }
    }
}
