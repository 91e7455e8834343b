package com.evralio.game.core.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Layout;

/**
 * Manages a small badge over an actor.
 */
public final class BadgeScreen extends BaseScreen {
    public CellTable badge;

    /**
     * Constructor sets up a red badge with "NEW" text.
     */
    public BadgeScreen(Game game, Stage stage) {
        super(game, stage);
        badge = new CellTable();
        badge.addLabelsWithStyle("red", 8, 1.0f, "NEW");
        badge.layoutCells(12, 0, 0, 0);

        Layout.disableTouchAll(badge);
        b actor = badge;
        // The field is written only when it differs from 20.
        if (actor.p != 20.0F) {
            actor.p = 20.0F;
        }
        Layout.prepareActors(new b[]{badge});
    }

    /**
     * Starts a delayed animation that repeats ten times.
     */
    public final void startAnimation() {
        // After 0.3 seconds the badge fades out and in, 0.3 seconds each, then waits 0.7 seconds;
        // this repeats 10 times, about 13 seconds in all.
        badge.a(
                a.a(
                        a.a(0.3f),
                        a.a(10, a.a(
                                a.b(0f, 0.3f),
                                a.b(1f, 0.3f),
                                a.a(0.7f)
                        ))
                )
        );
    }

    /**
     * Attaches the badge to an actor with a given x/y offset.
     */
    public final void attachTo(b actor, int dx, int dy) {
        stage.a();
        Layout.alignToActor(
                badge, actor, 8, 2, 2,
                dx + 35, dy - 15);
    }

    /**
     * Shows the badge on the stage.
     */
    public final void show() {
        stage.a(badge);
    }

    /**
     * Hides and resets the badge.
     */
    public final void hide() {
        // The badge is reset before it is removed, so a later show starts from a reset state.
        Layout.resetActor(badge);
        badge.a();
    }
}
