// Stand-in for libGDX's ScrollPane (ProGuard name d): holds one actor at its preferred size, its top at the pane's
// top; it does not scroll.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b;

public class d extends i {
    private final b widget;

    public d(b widget) {
        this.widget = widget;
        addChild(widget);
    }

    @Override
    public float l() {
        return widget.l();
    }

    @Override
    public float m() {
        return widget.m();
    }

    @Override
    public void e() {
        widget.j_2 = Math.max(j_2, widget.l());
        widget.k = widget.m();
        widget.a(0f, k - widget.k);
        super.e();
    }
}
