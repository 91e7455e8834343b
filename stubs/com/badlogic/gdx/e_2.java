// Stand-in for libGDX's Game under its ProGuard name e_2; every member is on Game.
package com.badlogic.gdx;

public abstract class e_2 extends Game {
}
