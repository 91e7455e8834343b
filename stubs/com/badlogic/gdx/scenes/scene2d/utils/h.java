// Stand-in for libGDX's NinePatchDrawable (ProGuard name h): sized by its nine-patch's insets.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.d;

public class h extends BaseDrawable {
    private final d patch;

    public h(d patch) {
        super(patch.getTotalWidth(), patch.getTotalHeight());
        this.patch = patch;
    }

    /** tint: a new drawable of the same patch; the colour is not kept, as nothing is drawn */
    public h a(Color color) {
        return new h(patch);
    }
}
