package com.evralio.game.core.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Base abstract class for full-stage Screens that interact
 * with a Stage and the main game instance.
 */
public abstract class BaseScreen
{
    public Game game;
    public Stage stage;

    /**
     * Constructor to store the game and stage references.
     */
    public BaseScreen(Game game, Stage stage) {
        // Both references are kept as given; subclasses use them to add actors and reach the game.
        this.game = game;
        this.stage = stage;
    }
}
