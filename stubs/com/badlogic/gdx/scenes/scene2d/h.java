// Stand-in for libGDX's Stage under its ProGuard name h; every member is on Stage.
package com.badlogic.gdx.scenes.scene2d;

public class h extends Stage {
}
