/*
 * Puts a logo image made from Assets.logoTexture on the stage when show is called, and exposes two
 * public flags: clicked, set when the callback given to stage.a runs, and faded, set when the
 * logo's action sequence reaches its final Runnable.
 */
package com.evralio.game.core.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.d;
import com.evralio.game.asset.Assets;
import com.evralio.game.core.timer.Effects;

/**
 * Manages entrance fade animation for the logo.
 */
public final class FadeScreen extends BaseScreen {
    public com.badlogic.gdx.scenes.scene2d.ui.c
            logo;
    /**
     * Both start false and are only ever set to true in this class.
     */
    public boolean clicked = false, faded = false;

    /**
     * Constructor sets up logo image and adds listener/fade animation.
     */
    public FadeScreen(Game game, Stage stage) {
        super(game, stage);
        logo = new com.badlogic.gdx.scenes.scene2d.ui.c(Assets.logoTexture);

        stage.a(new d() {
            @Override
            public final void d() {
                clicked = true;
            }
        });

        logo.a(a.a(
                Effects.fadeAndScaleIn(
                        0f, 0.5f, 0.3f),
                a.a(0.3f),
                a.a(new Runnable() {
                    @Override
                    public final void run() {
                        // Last step of the sequence, after the Effects.fadeAndScaleIn entry and
                        // the 0.3f entry.
                        faded = true;
                    }
                })
        ));
    }

    /**
     * Shows the logo on the stage.
     */
    public final void show() {
        stage.a(logo);
    }
}
