// Stand-in for libGDX's Touchable (ProGuard name i): a = enabled, b = disabled (the actor and its children).
package com.badlogic.gdx.scenes.scene2d;

public enum i {
    /**
     * There is no childrenOnly value, unlike libGDX.
     */
    a, b
}
