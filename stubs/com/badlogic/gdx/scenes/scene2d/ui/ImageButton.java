// Stand-in for libGDX's ImageButton: a button holding an Image of its style's imageUp.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageButton extends Button {
    private final c image;

    public ImageButton(Skin skin, String styleName) {
        this(skin.a(styleName, ImageButtonStyle.class));
    }

    private ImageButton(ImageButtonStyle style) {
        super(style);
        image = new c(style.imageUp);
        d(image);
    }

    /** setStyle */
    public void a(ImageButtonStyle style) {
        background = style.up;
        image.r = style.imageUp;
    }

    public static class ImageButtonStyle extends ButtonStyle {
        public Drawable imageUp;
    }
}
