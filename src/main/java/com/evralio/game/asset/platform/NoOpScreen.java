package com.evralio.game.asset.platform;

/**
 * Always reports finished, visible and blocking with id 0; the lifecycle calls do nothing.
 */
public final class NoOpScreen implements Screen {
    @Override
    public boolean isBlocking() {
        return true;
    }


    @Override
    public boolean isVisible() {
        return true;
    }


    @Override
    public int getId() {
        return 0;
    }


    @Override
    public boolean isFinished() {
        return true;
    }


    @Override
    public void pause() {
    }


    @Override
    public void resume() {
    }


    @Override
    public void show() {
    }


    @Override
    public void hide() {
    }
}
