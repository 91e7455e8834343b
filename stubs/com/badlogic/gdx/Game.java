// Stand-in for libGDX's Game: an ApplicationListener that forwards the lifecycle to the current screen (n).
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    private n screen;

    @Override
    public void a(int width, int height) {
        if (screen != null) screen.a(width, height);
    }

    @Override
    public void b() {
        if (screen != null) screen.a(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void c() {
        if (screen != null) screen.b();
    }

    @Override
    public void d() {
        if (screen != null) screen.c();
    }

    @Override
    public void e() {
        if (screen != null) screen.d();
    }

    /** Hides the old screen, then shows and sizes the new one. */
    public void setScreen(n next) {
        if (screen != null) screen.d();
        screen = next;
        if (screen != null) {
            screen.a();
            screen.a(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }
}
