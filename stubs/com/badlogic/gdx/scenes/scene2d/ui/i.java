// Stand-in for libGDX's WidgetGroup (ProGuard name i): a group that reports a preferred size (l(), m()).
package com.badlogic.gdx.scenes.scene2d.ui;

/**
 * Transform starts false here, while libGDX groups start with it on.
 */
public class i extends com.badlogic.gdx.scenes.scene2d.e {
    /** transform */
    public boolean s;
}
