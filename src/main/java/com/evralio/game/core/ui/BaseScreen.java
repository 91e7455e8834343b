package com.evralio.game.core.ui;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.scenes.scene2d.h;

/**
 * Base abstract class for full-stage Screens that interact
 * with a Stage and the main game instance.
 */
public abstract class BaseScreen
{
    public e_2 game;
    public h stage;

    /**
     * Constructor to store the game and stage references.
     */
    public BaseScreen(e_2 game, h stage) {
        // Both references are kept as given; subclasses use them to add actors and reach the game.
        this.game = game;
        this.stage = stage;
    }
}
