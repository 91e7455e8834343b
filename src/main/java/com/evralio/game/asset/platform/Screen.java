package com.evralio.game.asset.platform;

/**
 * Lifecycle callbacks plus state queries for one screen.
 */
public interface Screen {
    public boolean isBlocking();
    public int getId();
    public boolean isVisible();
    public boolean isFinished();
    public void pause();
    public void resume();
    public void show();
    public void hide();
}
