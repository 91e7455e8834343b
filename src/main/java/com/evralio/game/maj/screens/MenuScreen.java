/*
 * Screen id 1, the title menu with its level-select and options panels. The constructor shows the
 * stored SCORE in the HUD and blanks its message. a() builds a random order of 1, 2 and 3 and
 * shares that one array with the level-select and title widgets. It then attaches the widgets and
 * starts their animations. Each frame acts on the layoutPending, showLevelSlide and hideLevelSlide
 * flags while no touch lock is held, then clears and draws the stage.
 */
package com.evralio.game.maj.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.RandomUtil;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.TouchLock;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.screens.state.GameState;
import com.evralio.game.maj.screen.LevelSelectScreen;
import com.evralio.game.maj.screen.OptionsScreen;
import com.evralio.game.maj.screen.TitleScreen;

public final class MenuScreen extends BaseScreen {
    
    private LevelSelectScreen buttons;
    private OptionsScreen     effects;
    private TitleScreen       menu;
    
    public MenuScreen(Game game, Stage stage) {
        super(game, stage);
        Gdx.input.a(false);
        Log.log("MenuScreen", "MenuScreen", "", "===== " + "MenuScreen Creating" + " =====");
        GameSettings.screenId = 1;
        GameState.scoreHud.setScore(OptionManager.getInt("SCORE"));
        GameState.scoreHud.setMessage("\n");
        GameState.scoreHud.updateHelpButton();
        GameState.scoreHud.updateQuitButton();
    }
    
    @Override
    public void a() {
        super.a();
        // Shuffled order of 1, 2 and 3
        int[] order = new int[3];
        order[0] = RandomUtil.randomInt(1, 3);
        order[1] = RandomUtil.randomExcluding(order[0], 1, 3);
        // The three values sum to 6, so the last is what remains: order[0] = 2 and order[1] = 3
        // give order[2] = 1. This holds only when the first two are distinct values among 1, 2 and
        // 3.
        order[2] = 6 - order[0] - order[1];
        buttons = new LevelSelectScreen(game, stage, order);
        effects = new OptionsScreen(game, stage);
        // TitleScreen receives the same array object as LevelSelectScreen, plus both panels.
        menu = new TitleScreen(game, stage, order, buttons, effects);
        menu.attach();
        GameState.rootGroup.a(menu.menuGroup);
        effects.attach();
        effects.slideIn();
        menu.animateIn();
        Log.log("MenuScreen", "MenuScreen", "", "===== " + "MenuScreen Created" + " =====");
    }
    
    @Override
    public void a(float delta) {
        super.a(delta);
        if(GameAsset.isBusy()) return;
        // All three widgets are laid out together before the flag is cleared.
        if(!TouchLock.isAnyLocked() && GameState.layoutPending) {
            menu.layout();
            buttons.arrange();
            effects.layout();
            GameState.layoutPending = false;
        }
        if(!TouchLock.isAnyLocked() && GameState.showLevelSlide) {
            buttons.switchMode(true);
            GameState.showLevelSlide = false;
        }
        // If both slide flags are set in one frame, show runs first and hide second, so switchMode
        // ends with false.
        if(!TouchLock.isAnyLocked() && GameState.hideLevelSlide) {
            buttons.switchMode(false);
            GameState.hideLevelSlide = false;
        }
        Gdx.gl.glClearColor(0.99f, 0.99f, 0.9f, 1.f);
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
        stage.act((delta > 0.02f) ? 0.02f : delta);
        stage.a();
    }
    
    @Override
    public void a(int width, int height) {
        super.a(width, height);
        if(GameAsset.isBusy()) return;
        Log.log("MenuScreen", "resize", "", "");
        GameState.layoutPending = true;
    }
    
    @Override
    public void b() {
        super.b();
        Log.log("MenuScreen", "pause", "", "");
    }
    
    @Override
    public void c() {
        super.c();
        if(GameAsset.isBusy()) {
            return;
        }
        Log.log("MenuScreen", "resume", "", "");
    }
    
    @Override
    public void d() {
        Log.log("MenuScreen", "hide", "", "");
        e();
    }
    
    @Override
    public void e() {
        super.e();
        Log.log("MenuScreen", "dispose", "", "");
    }
}
