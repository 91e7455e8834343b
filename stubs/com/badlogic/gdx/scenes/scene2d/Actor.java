// Stand-in for libGDX's Actor under its real name: a plain actor, the same as b.
package com.badlogic.gdx.scenes.scene2d;

public class Actor extends b {
}
