// Stand-in for libGDX's Stack (ProGuard name e): its actors lie on top of each other, each the stack's size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b;

public class e extends i {
    public e(b... actors) {
        for (b actor : actors) addChild(actor);
        j_2 = l();
        k = m();
    }

    @Override
    public float l() {
        float width = 0f;
        for (b actor : children) width = Math.max(width, actor.l());
        return width;
    }

    @Override
    public float m() {
        float height = 0f;
        for (b actor : children) height = Math.max(height, actor.m());
        return height;
    }

    @Override
    public void e() {
        for (b actor : children) {
            actor.a(0f, 0f);
            actor.setSize(j_2, k);
        }
        super.e();
    }
}
