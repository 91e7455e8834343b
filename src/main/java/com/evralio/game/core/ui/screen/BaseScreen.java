package com.evralio.game.core.ui.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * The core.ui BaseScreen under the package that the game's panels import.
 */
public abstract class BaseScreen extends com.evralio.game.core.ui.BaseScreen
{
    /**
     * Passes the game and stage straight to the core.ui BaseScreen constructor.
     */
    public BaseScreen(Game game, Stage stage) {
        super(game, stage);
    }
}
