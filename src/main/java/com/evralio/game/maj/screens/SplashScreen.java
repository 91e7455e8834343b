/*
 * Start-up screen. The constructor makes the stage the input processor and opens the MahjongTricks
 * preferences. It calls OptionManager.load three times, each after reassigning the static key,
 * default and name arrays. It then upgrades save data, checks both option tables against built
 * checksums and starts asset loading. Each frame waits for GameAsset.isLoaded, then for the fade
 * to finish or a click, then loads all assets and switches to MenuScreen, logging how many frames
 * each progress value lasted.
 */
package com.evralio.game.maj.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.evralio.game.asset.core.config.BuildConfig;
import com.evralio.game.asset.prefs.IntOptions;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.prefs.SplitValueStore;
import com.evralio.game.asset.prefs.StringOptions;
import com.evralio.game.asset.util.ArrayUtil;
import com.evralio.game.asset.util.Log;
import com.evralio.game.common.core.CoreScreen;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.core.ui.FadeScreen;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameConfig;
import com.evralio.game.maj.data.GameOption;
import com.evralio.game.maj.data.SaveUpgrader;
import com.evralio.game.maj.screens.state.GameState;

import java.util.Locale;

public final class SplashScreen extends CoreScreen {
    
    /**
     * Set once GameAsset.isLoaded reports true; the fade-or-click check runs only on later frames.
     */
    private boolean       ready        = false;
    private FadeScreen    loader;
    /**
     * Progress value last logged; tickCount counts frames since it changed.
     */
    private float         lastProgress = 0.f;
    private int           tickCount;
    
    public SplashScreen(Game game, Stage stage) {
        super(game, stage);
        Gdx.input.setInputProcessor(stage);
        Gdx.input.a(true);
        BuildConfig.prepare();
        Log.log("SplashScreen", "SplashScreen", "", "===== " + "SplashScreen Creating" + " =====");
        OptionManager.prefs = Gdx.app.getPreferences("MahjongTricks");
        // Keys and defaults pair by index: LANG defaults to -1, SOUND to 1 and the other three to
        // 0.
        String[] obj1 = {"LANG", "SOUND", "HELP", "RATE", "NEW"};
        IntOptions.keys = obj1;
        Integer[] obj12 = {-1, 1, 0, 0, 0};
        IntOptions.defaults = obj12;
        // The split-value names and both string tables are emptied for this pass, so only these
        // five int keys are set when load runs.
        SplitValueStore.names = new String[0];
        StringOptions.keys = new String[0];
        StringOptions.defaults = new String[0];
        OptionManager.load();
        // Second pass with six int keys: NUM defaults to 1 and the rest to 0, and the other tables
        // are emptied again.
        String[] foo5 = {"SLOT", "TYPE", "NUM", "SHUFFLE", "LAST_MODE", "LAST_LEVEL"};
        IntOptions.keys = foo5;
        Integer[] foo6 = {0, 0, 1, 0, 0, 0};
        IntOptions.defaults = foo6;
        SplitValueStore.names = new String[0];
        StringOptions.keys = new String[0];
        StringOptions.defaults = new String[0];
        OptionManager.load();
        Locale[] cat1 = {Locale.ENGLISH, Locale.CHINESE, Locale.CHINA, Locale.JAPANESE};
        GameOption.storeLocales(cat1);
        String[] cat2 = {"font_en.fnt", "font_tw.fnt", "font_cn.fnt", "font_jp.fnt"};
        GameOption.storeNames(cat2);
        boolean[] cat3 = {true, false, false, false};
        GameOption.storeFlags(cat3);
        String[] prefix1 = {"SCORE", "MODE", "LEVEL"};
        // SCORE, MODE and LEVEL are followed by nine code groups: three primary code arrays, then
        // current counts and limit counts for indexes 0 to 2.
        String[][] suffix1 = {GameConfig.primaryCodes[0],
            GameConfig.primaryCodes[1],
            GameConfig.primaryCodes[2],
            GameConfig.getCurrentCounts()[0],
            GameConfig.getCurrentCounts()[1],
            GameConfig.getCurrentCounts()[2],
            GameConfig.getLimitCounts()[0],
            GameConfig.getLimitCounts()[1],
            GameConfig.getLimitCounts()[2]};
        IntOptions.keys = ArrayUtil.combine(prefix1, suffix1);
        // Defaults take the same shape, three zeros then nine groups of four: 1 for the
        // primary-code groups, 0 for the current counts, and 20-25-30-40 twice then 10-15-20-25
        // for the limits.
        Integer[] prefix2 = {0, 0, 0};
        Integer[] cat0 = {1, 1, 1, 1};
        Integer[] cat01 = {1, 1, 1, 1};
        Integer[] cat02 = {1, 1, 1, 1};
        Integer[] cat03 = {0, 0, 0, 0};
        Integer[] cat04 = {0, 0, 0, 0};
        Integer[] cat05 = {0, 0, 0, 0};
        Integer[] cat06 = {20, 25, 30, 40};
        Integer[] cat07 = {20, 25, 30, 40};
        Integer[] cat08 = {10, 15, 20, 25};
        Integer[][] suffix2 = {cat0, cat01, cat02, cat03, cat04, cat05, cat06, cat07, cat08};
        IntOptions.defaults = ArrayUtil.combine(prefix2, suffix2);
        IntOptions.checkedKeys = IntOptions.keys;
        // The same array becomes the split-value name list, so the per-second loop in
        // BaseScreen.a(float) later cycles through these int keys.
        SplitValueStore.names = IntOptions.keys;
        // B01 and B02 are added to the string keys but left out of StringOptions.checkedKeys,
        // which holds only the three secondary code groups.
        String[] test = {"B01", "B02"};
        String[][] foo7 = {GameConfig.secondaryCodes[1],
            GameConfig.secondaryCodes[2], test};
        StringOptions.keys = ArrayUtil.combine(GameConfig.secondaryCodes[0], foo7);
        String[][] foo8 = {SaveUpgrader.Steps.checksumsV3[1],
            SaveUpgrader.Steps.checksumsV3[2],
            SaveUpgrader.Steps.checksumsV3[3]};
        StringOptions.defaults = ArrayUtil.combine(SaveUpgrader.Steps.checksumsV3[0], foo8);
        StringOptions.checkedKeys = ArrayUtil.combine(GameConfig.secondaryCodes[0],
            new String[][]{GameConfig.secondaryCodes[1], GameConfig.secondaryCodes[2]});
        OptionManager.load();
        // Runs after every table is loaded, so it sees both stored and default values; the checks
        // that follow compare the results with B01 and B02.
        SaveUpgrader.Steps.upgradeSaveData();
        IntOptions.checkValue(IntOptions.buildChecksum());
        StringOptions.checkValue(StringOptions.buildChecksum());
        GameAsset.initialize();
        // The logo is queued, and loadForScreen runs before assignLogo; the rest of the assets
        // wait for loadAll in a(float).
        GameAsset.queueLogo();
        GameAsset.loadForScreen();
        GameAsset.assignLogo();
    }
    
    @Override
    public void a() {
        super.a();
        loader = new FadeScreen(game, stage);
        loader.show();
        GameState.initScreens();
        Log.log("SplashScreen", "SplashScreen", "", "===== " + "SplashScreen Created" + " =====");
    }
    
    @Override
    public void a(float delta) {
        // Clearing comes before super.a and the busy check, so even frames that return early are
        // cleared to black.
        Gdx.gl.glClearColor(0.f, 0.f, 0.f, 1.f);
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
        super.a(delta);
        if(GameAsset.isBusy()) return;
        if(ready) {
            if(loader.faded || loader.clicked) {
                Log.log("SplashScreen", "render", " x ", "=====", tickCount + 1,
                    ((GameAsset.getProgress() * 100.f + "%")), "=====");
                // All assets are loaded and the shared screens reset before the MenuScreen is
                // built; the window sound plays after setScreen.
                GameAsset.loadAll();
                GameState.resetScreens();
                game.setScreen(new MenuScreen(game, stage));
                GameOption.playSound(GameAsset.windowSound, 0.6f);
            }
        }
        else {
            // Readiness is only recorded here, so the switch happens at the earliest on the frame
            // after loading completes.
            if(GameAsset.isLoaded()) {
                ready = true;
            }
        }
        float current = GameAsset.getProgress();
        if(lastProgress != current) {
            // Logs the old value with its frame count: after 12 frames at 0.25, a change logs 12
            // and 25.0%, then tickCount restarts at 0 and is raised to 1 for this frame.
            Log.log("SplashScreen", "render", " x ", "=====", tickCount, (lastProgress * 100.f + "%"), "=====");
            lastProgress = current;
            tickCount = 0;
        }
        tickCount++;
        stage.act((delta > 0.02f) ? 0.02f : delta);
        stage.a();
    }
    
    @Override
    public void a(int width, int height) {
        super.a(width, height);
        if(GameAsset.isBusy()) return;
        Log.log("SplashScreen", "resize", "", "");
        Layout.alignActor(loader.logo, 1);
    }
    
    @Override
    public void b() {
        super.b();
        Log.log("SplashScreen", "pause", "", "");
    }
    
    @Override
    public void c() {
        super.c();
        if(GameAsset.isBusy()) {
            return;
        }
        Log.log("SplashScreen", "resume", "", "");
    }
    
    @Override
    public void d() {
        Log.log("SplashScreen", "hide", "", "");
        e();
    }
    
    @Override
    public void e() {
        super.e();
        Log.log("SplashScreen", "dispose", "", "");
    }
}
