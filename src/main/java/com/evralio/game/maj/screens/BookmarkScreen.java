/*
 * Screen id 4, which shows a LevelMenu board. a() builds the board, adds its layout to rootGroup
 * and raises pickPending and refreshAllPending, so the first frame picks a slot and then refreshes
 * fully with it. Each frame consumes the static GameState flags in a fixed order: picking, layout,
 * partial refresh and full refresh. It then clears to light grey and draws the stage. A size
 * change only raises layoutPending.
 */
package com.evralio.game.maj.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.evralio.game.asset.util.Log;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.TouchLock;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameOption;
import com.evralio.game.maj.screens.state.GameState;
import com.evralio.game.maj.screen.LevelMenu;

public final class BookmarkScreen extends BaseScreen {
    
    private LevelMenu board;
    /**
     * Result of GameOption.pickType, kept between frames and passed to every board refresh.
     */
    private int    slot;
    
    public BookmarkScreen(Game game, Stage stage) {
        super(game, stage);
        Gdx.input.a(false);
        Log.log("BookmarkScreen", "BookmarkScreen", "", "===== " + "BookmarkScreen Creating" + " =====");
        GameSettings.screenId = 4;
        GameState.scoreHud.updateHelpButton();
        GameState.scoreHud.updateQuitButton();
    }
    
    @Override
    public void a() {
        super.a();
        board = new LevelMenu(game, stage);
        board.show();
        GameState.pickPending = true;
        GameState.refreshAllPending = true;
        GameState.rootGroup.a(board.layout);
        Log.log("BookmarkScreen", "BookmarkScreen", "", "===== " + "BookmarkScreen Created" + " =====");
    }
    
    @Override
    public void a(float delta) {
        super.a(delta);
        if(GameAsset.isBusy()) return;
        // Picking comes before the refresh checks, so a refresh requested in the same frame uses
        // the new slot.
        if(GameState.pickPending) {
            slot = GameOption.pickType();
            GameState.pickPending = false;
        }
        // Each flag is cleared only after its work runs, so while a touch lock is held the request
        // waits for a later frame.
        if(!TouchLock.isAnyLocked() && GameState.layoutPending) {
            board.layoutAll();
            GameState.layoutPending = false;
        }
        if(!TouchLock.isAnyLocked() && GameState.refreshPending) {
            board.refresh(false, slot);
            board.layoutAll();
            GameState.refreshPending = false;
        }
        if(!TouchLock.isAnyLocked() && GameState.refreshAllPending) {
            board.refresh(true, slot);
            board.layoutAll();
            GameState.refreshAllPending = false;
        }
        Gdx.gl.glClearColor(0.96f, 0.96f, 0.96f, 1.f);
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
        // Stage time steps are capped at 0.02 seconds: a 0.05-second frame advances actions by
        // only 0.02.
        stage.act((delta > 0.02f) ? 0.02f : delta);
        stage.a();
    }
    
    @Override
    public void a(int width, int height) {
        super.a(width, height);
        if(GameAsset.isBusy()) return;
        Log.log("BookmarkScreen", "resize", "", "");
        GameState.layoutPending = true;
    }
    
    @Override
    public void b() {
        super.b();
        Log.log("BookmarkScreen", "pause", "", "");
    }
    
    @Override
    public void c() {
        super.c();
        if(GameAsset.isBusy()) {
            return;
        }
        Log.log("BookmarkScreen", "resume", "", "");
    }
    
    @Override
    public void d() {
        Log.log("BookmarkScreen", "hide", "", "");
        e();
    }
    
    @Override
    public void e() {
        super.e();
        Log.log("BookmarkScreen", "dispose", "", "");
    }
}
