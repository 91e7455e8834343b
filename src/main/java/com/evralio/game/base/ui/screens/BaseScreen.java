package com.evralio.game.base.ui.screens;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.scenes.scene2d.h;

/**
 * The core.ui BaseScreen under the package that the menu screens import.
 */
public abstract class BaseScreen extends com.evralio.game.core.ui.BaseScreen
{
    public BaseScreen(e_2 game, h stage) {
        super(game, stage);
    }
}
