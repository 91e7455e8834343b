/*
 * Builds one group of controls per game mode: a title label, an image, a row of preview tiles, and
 * one button per level starting at cell firstLevel. It also builds a left/right arrow bar, then
 * locks levels whose required score exceeds the saved SCORE. The current mode comes from the
 * OptionManager key MODE, which animateIn, switchMode, attach and arrange all read. TitleScreen's
 * start button calls attach, then arrange, then animateIn; arrange does nothing unless
 * GameSettings.screenId is 2. A level button stores its mode and level and opens a GameScreen,
 * while the arrows only set the GameState level-slide flags.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.d;
import com.evralio.game.base.ui.screens.BaseScreen;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.ui.BadgeScreen;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Effects;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.core.timer.ScaledLabel;
import com.evralio.game.core.timer.TouchLock;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameConfig;
import com.evralio.game.maj.data.GameOption;
import com.evralio.game.maj.screens.GameScreen;
import com.evralio.game.maj.screens.state.GameState;

public final class LevelSelectScreen extends BaseScreen {
    //interface
    CellTable[] levelGroups = new CellTable[3];
    private CellTable[] modeTiles = new CellTable[3];
    CellTable arrowGroup;
    //data
    private int[][] columnX = new int[][]{
        {0, 420, 420, 400, 400, 400, 400},
        {0, 520, 420, 400, 400, 400, 400},
        {0, 360, 420, 400, 400, 400, 400}};
    /**
     * columnX and columnY hold one row of size values per mode for layoutWithSizes. The
     * constructor raises entry LAST_LEVEL + firstLevel of the LAST_MODE row to 430, so LAST_MODE
     * must be 0–2 and LAST_LEVEL 0–3, or the array index throws.
     */
    private int[][] columnY = new int[][]{
        {40, 160, 130, 80, 80, 80, 80},
        {40, 200, 130, 80, 80, 80, 80},
        {40, 320, 0, 80, 80, 80, 80}};
        /**
         * Holds one string of preview tiles per mode. Each digit becomes a tile with that value,
         * and a space becomes a bare b actor; mode 2's empty string yields no cells.
         */
        private String[] tileCodes = new String[]{
                "3334567",
                "3345678 2",
                ""
        };
    /**
     * Cell index of the first level button in each group, after the label, image and tile row;
     * level j sits at cell firstLevel + j.
     */
    private int firstLevel = 3;
    //feedback
    BadgeScreen boardScreen;

    public LevelSelectScreen(Game game, Stage stage, int[] skins) {
        super(game, stage);

        //level numbers override
        columnX[OptionManager.getInt("LAST_MODE")][OptionManager.getInt("LAST_LEVEL") + firstLevel] = 430;

        for (int i = 0; i < 3; i++) {
            modeTiles[i] = new CellTable();
            for (int k = 0; k < tileCodes[i].length(); k++) {
                if (tileCodes[i].charAt(k) == ' ') {
                    modeTiles[i].addCell(new b());
                } else {
                    modeTiles[i].addCell(GameAsset.tileWithHighlight(false, false,
                            skins[i + 1], tileCodes[i].charAt(k) - '0'));
                }
            }
            // A mode with no preview tiles still gets a zero-sized layout so the group can lay it
            // out.
            if (modeTiles[i].cellCount() > 0) {
                modeTiles[i].setSpacing(4, 40);
                modeTiles[i].layoutCells(1, 0, 60, 90);
            } else {
                modeTiles[i].layoutCells(1, 0, 0, 0);
            }
            //#expose simple level buttons
            levelGroups[i] = new CellTable(GameAsset.skin);
            levelGroups[i].setSpacing(6, 10);
            levelGroups[i].addLabels(1, 1.5f, new String[]{GameAsset.bundle.a(GameConfig.modeNames[i])});
            levelGroups[i].addImages(new l[]{GameAsset.imageAtlas.findRegion(GameConfig.modeNames[i])});
            levelGroups[i].addCell(modeTiles[i]);
            // Each level button also receives a ScaledLabel carrying GameConfig.getCounterText(i,
            // j) for that mode and level.
            for (int j = 0; j < GameConfig.levelNames[i].length; j++) {
                levelGroups[i].addImageTextButtons("default",
                        new String[]{GameAsset.bundle.a(GameConfig.levelNames[i][j])});
                ScaledLabel label = new ScaledLabel("white", 20, 0.75f, GameConfig.getCounterText(i, j));
                ((ImageTextButton) levelGroups[i].actorAt(firstLevel + j)).h();
                ((ImageTextButton) levelGroups[i].actorAt(firstLevel + j)).d(((ImageTextButton) levelGroups[i].actorAt(firstLevel + j)).w).a(120.0f);
                ((ImageTextButton) levelGroups[i].actorAt(firstLevel + j)).d(((ImageTextButton) levelGroups[i].actorAt(firstLevel + j)).x_5).a(120.0f);
                ((ImageTextButton) levelGroups[i].actorAt(firstLevel + j)).d(label).a(140.0f).b(40.0f);
            }
            levelGroups[i].layoutWithSizes(12, 1, columnX[i], columnY[i]);
        }
        boardScreen = new BadgeScreen(game, stage);

        //#arrows
        arrowGroup = new CellTable();
        // The bar is a left button, a b spacer and a right button. The spacer is cell 1, which
        // bindLevelButtons skips and whose f_3 is cleared below; updateArrows sets f_3 only on
        // cells 0 and 2.
        arrowGroup.addImageButtons(new String[]{"left"});
        arrowGroup.addCell(new b());
        arrowGroup.addImageButtons(new String[]{"right"});
        arrowGroup.layoutWithSizes(12, 0, new int[]{100, 440, 100}, new int[]{100});
        arrowGroup.actorAt(1).f_3 = false;

        /*
         * #interactions
         */
        //lock levels
        int score = OptionManager.getInt("SCORE");
        for (int i = 0; i < 3; i++) {
            // This flag is reset for each mode, so each mode shows the unlock score on its own
            // first locked level.
            boolean show_score = false;
            for (int j = firstLevel; j < levelGroups[i].cellCount(); j++) {
                // A level locks when SCORE is below its levelScores entry. With scores {0, 100,
                // 300, 600} and SCORE 150, level 2 shows the ScoreUnlock text with 300 and level 3
                // shows "..". If HELP is 1, the last level is left as it is. The levelScores row
                // needs an entry for every level button.
                if (score < GameConfig.levelScores[i][j - firstLevel]) {
                    //the last level stays open while HELP is 1
                    if (j != levelGroups[i].cellCount() - 1 || OptionManager.getInt("HELP") != 1) {
                        //style
                        Layout.setImageTextButtonStyle("button-level-locked", (ImageTextButton) levelGroups[i].actorAt(j));
                        ((ImageTextButton) levelGroups[i].actorAt(j)).h();
                        ((ImageTextButton) levelGroups[i].actorAt(j)).d(((ImageTextButton) levelGroups[i].actorAt(j)).w).a(40.0f);
                        ((ImageTextButton) levelGroups[i].actorAt(j)).d(((ImageTextButton) levelGroups[i].actorAt(j)).x_5).a(240.0f);
                        ((ImageTextButton) levelGroups[i].actorAt(j)).d(null).a(40.0f);
                        //score
                        if (show_score == false) {
                            ((ImageTextButton) levelGroups[i].actorAt(j)).a((CharSequence) (GameAsset.bundle.a("ScoreUnlock") + " " + (int) GameConfig.levelScores[i][j - firstLevel]));
                            show_score = true;
                        } else {
                            ((ImageTextButton) levelGroups[i].actorAt(j)).a((CharSequence) "..");
                        }
                        //disable
                        Layout.disableTouchAll(levelGroups[i].actorAt(j));
                    }
                }
            }
        }
        //each button
        bindLevelButtons();
    }

    //setup actions for each levels
    private void bindLevelButtons() {
        for (int i = 0; i < 3; i++) {
            for (int j = firstLevel; j < levelGroups[i].cellCount(); j++) {
                //setup index values for anonymous inner class
                final int levelIndex = j - firstLevel;
                final int modeIndex = i;
                levelGroups[i].actorAt(j).a(new d() {
                    @Override
                    public void d() {
                        //entering mode 2 clears option flag 0
                        if (modeIndex == 2 && GameOption.hasFlag(0)) {
                            GameOption.markSeen(0);
                        }
                        //store parameters
                        OptionManager.setInt("MODE", modeIndex);
                        OptionManager.setInt("LEVEL", levelIndex);
                        OptionManager.setInt("LAST_MODE", modeIndex);
                        OptionManager.setInt("LAST_LEVEL", levelIndex);
                        //start the game
                        game.setScreen(new GameScreen(game, stage, modeIndex, levelIndex));
                        GameOption.playSound(GameAsset.clickSound, 1.0f);
                    }
                });
            }
        }
        for (int i = 0; i < arrowGroup.cellCount(); i++) {
            if (i != 1) {
                // Cell 0 sets showLevelSlide and clears hideLevelSlide, and cell 2 does the
                // reverse, so the two flags always end up opposite.
                final boolean first = i == 0;
                arrowGroup.actorAt(i).a(new d() {
                    @Override
                    public void d() {
                        if (first == true) {
                            GameState.hideLevelSlide = false;
                            GameState.showLevelSlide = true;
                        } else {
                            GameState.hideLevelSlide = true;
                            GameState.showLevelSlide = false;
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets f_3 on each arrow from GameConfig's mode checks and realigns the bar. It runs after
     * each switchMode and in arrange.
     */
    private void updateArrows() {
        arrowGroup.actorAt(0).f_3 = GameConfig.hasMode();
        arrowGroup.actorAt(2).f_3 = GameConfig.isModeBelowMax();
        Layout.alignActorWithOffset(arrowGroup, 1, -40);
    }

    public final void animateIn() {
        float delay = 0;
        // Only the current mode's group animates. The delay grows only from the first level button
        // on, so the label, image, tiles and first button start together. Later buttons follow at
        // 0.2 s, 0.4 s and so on.
        for (int j = 0; j < levelGroups[OptionManager.getInt("MODE")].cellCount(); j++) {
            levelGroups[OptionManager.getInt("MODE")].actorAt(j).a(Effects.fadeAndScaleIn(delay, 0, 0.5f));
            if (j >= firstLevel) {
                delay += 0.2f;
            }
        }
        arrowGroup.a(Effects.fadeAndScaleIn(0, 0, 0.5f));
        Effects.disableGroupTouchBriefly(stage);
    }

    //slide to the next or the previous mode
    public final void switchMode(boolean sign) {
        int mode = OptionManager.getInt("MODE");
        int target;
        // Touch lock 1 is taken here and released by the action queued on the target group. Both
        // groups also ignore touch for 0.6 s while they move.
        TouchLock.lock(1);
        if (sign == true) {
            target = GameConfig.cycleMode();
        } else {
            target = GameConfig.nextMode();
        }
        // When sign is true, the offset is +screenWidth and the target comes from
        // GameConfig.cycleMode. When sign is false, the offset is -screenWidth and the target
        // comes from GameConfig.nextMode.
        levelGroups[mode].a(Effects.popIn((sign == true ? 1 : -1) * Layout.screenWidth));
        levelGroups[target].a(Effects.slideUp((sign == true ? 1 : -1) * Layout.screenWidth));
        levelGroups[target].a(TouchLock.createUnlockButton(1));
        Effects.disableTouchFor(0.6f, levelGroups[mode]);
        Effects.disableTouchFor(0.6f, levelGroups[target]);
        // The board preview belongs to mode 2, so it slides out when leaving mode 2 backward and
        // back in when leaving mode 1 forward, but only while flag 0 is set.
        if (sign == true && mode == 2) {
            // The badge reuses the same signed screen-width offset as the groups, so it travels
            // with mode 2's group.
            if (GameOption.hasFlag(0)) {
                boardScreen.badge.a(com.badlogic.gdx.scenes.scene2d.a.a.a(
                        Effects.popIn((sign == true ? 1 : -1) * Layout.screenWidth),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                            @Override
                            public void run() {
                                Layout.resetActor(boardScreen.badge);
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.a.a.b(1.0f, 0.0f)));
            }
        } else if (sign == false && mode == 1) {
            if (GameOption.hasFlag(0)) {
                boardScreen.badge.a(com.badlogic.gdx.scenes.scene2d.a.a.a(
                        Effects.slideUp((sign == true ? 1 : -1) * Layout.screenWidth),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                            @Override
                            public void run() {
                                boardScreen.startAnimation();
                            }
                        })));
            }
        }
        //revive arrows
        updateArrows();
        //FX
        GameOption.playSound(GameAsset.clickSoundOther, 1.0f);
    }

    public final void attach() {
        for (int i = 0; i < 3; i++) {
            stage.a(levelGroups[i]);
        }
        stage.a(arrowGroup);
        // The badge is shown whenever flag 0 is set, but its animation starts here only if mode 2
        // is current; otherwise switchMode starts it.
        if (GameOption.hasFlag(0)) {
            boardScreen.show();
            if (OptionManager.getInt("MODE") == 2) {
                boardScreen.startAnimation();
            }
        }
    }

    public final void arrange() {
        // Does nothing unless screenId is 2, which TitleScreen's start button sets before calling
        // this.
        if (GameSettings.screenId == 2) {
            int mode = OptionManager.getInt("MODE");
            for (int i = 0; i < 3; i++) {
                // Groups before the current mode are aligned with 40 and groups after it with 48.
                // The current group is aligned with 1 at a 60 offset.
                if (i < mode) {
                    Layout.alignActorWithOffset(levelGroups[i], 40, -40);
                } else if (i > mode) {
                    Layout.alignActorWithOffset(levelGroups[i], 48, -40);
                } else {
                    Layout.alignActorWithOffset(levelGroups[i], 1, 60);
                }
            }
            if (GameOption.hasFlag(0)) {
                // Pins the badge to cell 0 of mode 2's group, which holds that mode's title label.
                boardScreen.attachTo(levelGroups[2].actorAt(0), 0, 0);
            }
            //revive arrows
            updateArrows();
        }
    }
}
