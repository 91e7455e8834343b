/*
 * Builds the title menu from a logo image, a row of randomly chosen tiles and a start button. The
 * start button hands off to the level-select and options screens passed to the constructor. It
 * switches screenId to 2, dismisses the game screen and resets GameState.scrollables. It then
 * attaches, registers, arranges and animates the other two screens' groups. animateIn, attach and
 * layout act only on menuGroup and the stage.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.d;
import com.evralio.game.base.ui.screens.BaseScreen;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Effects;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.asset.util.RandomUtil;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameOption;
import com.evralio.game.maj.screens.state.GameState;

public final class TitleScreen extends BaseScreen {
    //references
    LevelSelectScreen levelSelect;
    OptionsScreen options;
    //data
    private String[] layouts = new String[]{
        "2223456",
        "2223444",
        "2223456",
        "2223444",
        "2223456",
        "2223444",
        "2333456",
        "2223345",
        "2223344",
        "2223334",
        "2224666",
        "2224666",
        "2345678",
        "2245678"};
    /**
     * Cell index of the start button: the logo is cell 0 and the tiles are cell 1.
     */
    private int buttonIndex = 2;
    //interface
    private CellTable titleTiles;
    public CellTable menuGroup;

    public TitleScreen(Game game, Stage stage, int[] skins, LevelSelectScreen levelSelect, OptionsScreen options) {
        super(game, stage);

        this.levelSelect = levelSelect;
        this.options = options;

        //title
        titleTiles = new CellTable();
        titleTiles.setSpacing(4, 60);
        //title tiles
        int layoutIndex = RandomUtil.randomInt(0, layouts.length - 1);
        String layout = layouts[layoutIndex];
        // The 56 is compared with a character code, where '0' is 48, so spare is 8 minus the
        // layout's last digit. For "2223456" it is 2, and for "2345678" it is 1.
        int spare = 56 - layout.charAt(layout.length() - 1);
        // Every digit is shifted up by the same random offset, at most spare, so the last tile
        // never goes past 8. An offset of 2 turns "2223456" into 4445678.
        int offset = spare > 0 ? RandomUtil.randomInt(0, spare) : 0;
        for (int k = 0; k < layouts[layoutIndex].length(); k++) {
            titleTiles.addCell(GameAsset.tileWithHighlight(
                    false,
                    false,
                    skins[0],
                    layouts[layoutIndex].charAt(k) - '0' + offset));
        }
        titleTiles.layoutCells(1, 0, 80, 120);

        //menu
        menuGroup = new CellTable();
        menuGroup.setSpacing(6, 20);
        menuGroup.addImages(new l[]{GameAsset.imageAtlas.findRegion("title")});
        menuGroup.addCell(titleTiles);
        menuGroup.addTextButtons("button-large",
                new String[]{
                    GameAsset.bundle.a("StartGame")
                });
        menuGroup.layoutWithSizes(12, 1, new int[]{250, 560}, new int[]{150, 180, 140});
        // The order inside this handler matters. screenId becomes 2 before levelSelect.arrange,
        // which does nothing otherwise, and the scrollables reset comes before every register
        // call.
        menuGroup.actorAt(buttonIndex).a(new d() {
            @Override
            public void d() {
                //update screen reference
                GameSettings.screenId = 2;
                GameState.gameScreen.dismiss();
                menuGroup.a();
                //(re)load
                GameState.scrollables.reset();
                //new
                levelSelect.attach();
                // Each of the three level groups and the arrow bar is registered individually,
                // since levelSelect.attach only adds them to the stage.
                for (int j = 0; j < 3; j++) {
                    GameState.scrollables.register(levelSelect.levelGroups[j]);
                }
                GameState.scrollables.register(levelSelect.arrowGroup);
                //new
                options.attach();
                options.register();
                // arrange positions the groups before animateIn queues their entrance actions.
                levelSelect.arrange();
                levelSelect.animateIn();
                //feedback
                GameOption.playSound(GameAsset.clickSound, 1.0f);
            }
        });
    }

    public final void animateIn() {
        // The logo and tiles get the same flutter, and the start button fades in after 0.2 s.
        menuGroup.actorAt(0).a(Effects.flutter(-600, 2, 0));
        menuGroup.actorAt(1).a(Effects.flutter(-600, 2, 0));
        menuGroup.actorAt(2).a(Effects.fadeAndScaleIn(0.2f, 0, 0.5f));
        Effects.disableGroupTouchBriefly(stage);
    }

    public final void attach() {
        stage.a(menuGroup);
    }

    public final void layout() {
        Layout.alignActor(menuGroup, 1);
    }
}
