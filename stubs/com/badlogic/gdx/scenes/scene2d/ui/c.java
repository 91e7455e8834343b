// Stand-in for libGDX's Image (ProGuard name c): shows a drawable (r); its preferred size is the drawable's size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class c extends b {
    /** drawable */
    public Drawable r;

    public c(l region) {
        this(new BaseDrawable(region.getRegionWidth(), region.getRegionHeight()));
    }

    public c(com.badlogic.gdx.graphics.l texture) {
        this(new BaseDrawable(texture.getWidth(), texture.getHeight()));
    }

    public c(Drawable drawable) {
        r = drawable;
        j_2 = l();
        k = m();
    }

    @Override
    public float l() {
        return r == null ? 0f : r.getMinWidth();
    }

    @Override
    public float m() {
        return r == null ? 0f : r.f();
    }
}
