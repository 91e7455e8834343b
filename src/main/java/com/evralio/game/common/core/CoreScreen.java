package com.evralio.game.common.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.n;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.evralio.game.asset.Assets;
import com.evralio.game.asset.util.Log;
import com.evralio.game.core.timer.Layout;

/**
 * Abstract base class for main game screens, providing common
 * lifecycle implementations.
 */
public abstract class CoreScreen implements n
{
    /** Reference to the main game instance. */
    protected Game game;
    /** The 2D stage for this screen's actors. */
    public Stage stage;

    /**
     * Continuous rendering is switched off here, so frames are drawn only on input or when
     * rendering is requested.
     */
    public CoreScreen(Game game, Stage stage) {
        this.game = game;
        this.stage = stage;
        stage.b();
        Gdx.graphics.setContinuousRendering(false);
    }

    @Override public void b() {}

    /**
     * Example: a 1280x720 window with a virtual height of 800 gives a virtual width of 1422
     * (800*1280/720 = 1422.2, truncated), a margin of 8, and content of 1406 by 784.
     */
    @Override public void a(int width, int height) {
        // Resize is skipped once assets are disposed, so no layout runs against released
        // resources.
        if(Assets.isDisposed())
            return;
        // virtual width follows the aspect ratio, virtual height stays fixed
        Layout.screenWidth = (int) ((float) (Layout.screenHeight * width) / height);
        // The margin is one percent of the fixed virtual height; with a height of 800 it is 8
        // units.
        Layout.margin = (int) (Layout.screenHeight * 0.01F);
        // Content size removes a margin from each side, so it is the virtual size minus twice the
        // margin.
        Layout.contentWidth = Layout.screenWidth - Layout.margin * 2;
        Layout.contentHeight = Layout.screenHeight - Layout.margin * 2;
        // The virtual size is set before the real window size so the viewport maps one onto the
        // other.
        stage.b.a((float) Layout.screenWidth, (float) Layout.screenHeight);
        // The window size is applied after the virtual size.
        stage.b.a(width, height);
    }

    @Override public void a() {}

    @Override public void a(float delta) {}

    @Override
    public void c() {
        // Resuming after disposal only logs a warning; nothing is reloaded here.
        if(Assets.isDisposed()) {
            Gdx.app.exit();
            Log.writeError("AbstractScreen", "resume", "", "***** ***** Manager Already Disposed ***** *****");
        }
    }

    /**
     * A subclass that overrides d() without calling super skips onDispose.
     */
    @Override public void d() {
        // Disposal is routed through onDispose so subclasses override that hook instead of the
        // lifecycle method.
        onDispose();
    }
    /**
     * Empty by default; subclasses release their own resources here.
     */
    public void onDispose() {}

    @Override public void e() {}
}
