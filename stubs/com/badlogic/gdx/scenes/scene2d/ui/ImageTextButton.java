// Stand-in for libGDX's ImageTextButton: a button holding an Image (w) and a Label (x_5).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageTextButton extends Button {
    /** image */
    public c w;
    /** label */
    public Label x_5;

    public ImageTextButton(String text, Skin skin, String styleName) {
        this(text, skin.a(styleName, ImageTextButtonStyle.class));
    }

    private ImageTextButton(String text, ImageTextButtonStyle style) {
        super(style);
        w = new c(style.imageUp);
        x_5 = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
        d(w);
        d(x_5);
    }

    /** setStyle */
    public void a(ImageTextButtonStyle style) {
        background = style.up;
        // This is always imageUp here, whereas libGDX picks imageDown, imageChecked, imageOver or
        // imageDisabled from the button's state when drawing.
        w.r = style.imageUp;
        x_5.a(new Label.LabelStyle(style.font, style.fontColor));
    }

    /** setText */
    public void a(CharSequence text) {
        x_5.a(text);
    }

    public static class ImageTextButtonStyle extends ButtonStyle {
        public Drawable imageUp;
        public BitmapFont font;
        public Color fontColor;
    }
}
