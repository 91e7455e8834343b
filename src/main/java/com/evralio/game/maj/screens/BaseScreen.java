/*
 * Common base for the screens that share one set of widgets. The constructor creates the overlay,
 * score HUD and game screen in static GameState fields only when they are still null, so the first
 * screen builds them and later screens reuse them. Each frame it cycles stored-value checks
 * through SplitValueStore.names and, for a pending layout, lays out the game screen when a window
 * id is set. A size change re-lays out the overlay and HUD. Subclasses call super first and repeat
 * the GameAsset.isBusy check, because a return here only ends the superclass method.
 */
package com.evralio.game.maj.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.evralio.game.asset.core.config.BuildConfig;
import com.evralio.game.asset.prefs.IntOptions;
import com.evralio.game.asset.prefs.SplitValueStore;
import com.evralio.game.asset.util.Log;
import com.evralio.game.common.core.CoreScreen;
import com.evralio.game.core.timer.TouchLock;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.ui.DebugScreen;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.screens.state.GameState;
import com.evralio.game.maj.screen.GameScreen;
import com.evralio.game.maj.screen.ScoreHud;

public abstract class BaseScreen extends CoreScreen {
    
    public BaseScreen(final Game game, final Stage stage) {
        super(game, stage);
        // The overlay exists only when helpEnabled is set, and every use of it in this class sits
        // behind the same check.
        if(BuildConfig.helpEnabled && GameState.overlay == null) {
            GameState.overlay = new DebugScreen(game, stage);
        }
        if(GameState.scoreHud == null) {
            GameState.scoreHud = new ScoreHud(game, stage);
        }
        if(GameState.gameScreen == null) {
            GameState.gameScreen = new GameScreen(game, stage);
        }
        // Unlike the three widgets above, which are created once and then shared, initLayout runs
        // on every construction.
        GameState.initLayout(stage);
        GameAsset.checkFirstRun();
        Log.checkLog("StartScreen", "checkValue", GameAsset.Ads.adId(), "CHECK ADID", "", new Object[]{""});
    }
    
    @Override
    public void a() {
        super.a();
        // Debug outlines follow the debug setting.
        stage.setDebugAll(BuildConfig.debugEnabled);
        if(BuildConfig.helpEnabled) {
            GameState.overlay.show();
        }
        GameState.scoreHud.show();
    }
    
    @Override
    public void a(float delta) {
        super.a(delta);
        if(GameAsset.isBusy()) return;
        if(SplitValueStore.names.length > 0) {
            // Writes one stored value per elapsed second, cycling through the names
            if((SplitValueStore.elapsed += delta) > 30.f) {
                SplitValueStore.elapsed = 30.f;
            }
            while(SplitValueStore.elapsed >= 1.f) {
                int value = IntOptions.get(SplitValueStore.names[SplitValueStore.index]);
                SplitValueStore.checkValue (SplitValueStore.names[SplitValueStore.index], value);
                // The post-increment passes the current name, then the modulo wraps the index:
                // with three names, index 2 becomes 3 and then 0.
                SplitValueStore.markDone   (SplitValueStore.names[SplitValueStore.index++]);
                SplitValueStore.index     %= SplitValueStore.names.length;
                SplitValueStore.elapsed   -= 1.f;
            }
        }
        if(BuildConfig.helpEnabled) {
            GameState.overlay.refresh();
        }
        if(!TouchLock.isAnyLocked() && GameState.layoutPending) {
            // With a layout pending and no window open, the rest of this frame is skipped, and
            // the flag stays set for a subclass to clear.
            if(GameSettings.windowId == 0) {
                return;
            }
            GameState.gameScreen.layoutWidgets();
        }
    }
    
    @Override
    public void a(int width, int height) {
        super.a(width, height);
        if(GameAsset.isBusy()) return;
        if(BuildConfig.helpEnabled) {
            GameState.overlay.refresh();
            GameState.overlay.positionTable();
        }
        // The HUD is re-laid out directly on each size change, while other widgets wait for the
        // layoutPending flag that subclasses set.
        GameState.scoreHud.layoutWidgets();
    }
    
    @Override
    public void b() {
        super.b();
    }
    
    @Override
    public void c() {
        super.c();
        if(GameAsset.isBusy()) {
            return;
        }
    }
    
    @Override
    public void d() {
        e();
    }
    
    @Override
    public void e() {
        super.e();
    }
}
