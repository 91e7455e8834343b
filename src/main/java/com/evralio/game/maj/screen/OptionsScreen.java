/*
 * Builds a bottom bar of three buttons. One shares the app, one opens BookmarkScreen with a click
 * sound, and one opens a more-games page for the running platform. TitleScreen's start button
 * calls attach and then register, which puts the bar on the stage and into GameState.scrollables.
 * layout sizes and aligns the bar, and slideIn queues its entrance action.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.d;
import com.evralio.game.base.ui.screens.BaseScreen;
import com.evralio.game.core.timer.Effects;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.core.timer.TripleTable;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameOption;
import com.evralio.game.maj.screens.BookmarkScreen;
import com.evralio.game.maj.screens.state.GameState;

public final class OptionsScreen extends BaseScreen {
    public TripleTable optionsGroup = new TripleTable();

    public OptionsScreen(Game game, Stage stage) {
        super(game, stage);

        optionsGroup.leftTable.addImageButtons(new String[]{"share"});
        optionsGroup.centerTable.addImageTextButtons("button-bookmark", new String[]{GameAsset.bundle.a("Bookmark")});
        optionsGroup.rightTable.addImageButtons(new String[]{"game"});

        //manually layout these
        ((ImageTextButton) optionsGroup.centerTable.actorAt(0)).h();
        ((ImageTextButton) optionsGroup.centerTable.actorAt(0)).d(((ImageTextButton) optionsGroup.centerTable.actorAt(0)).w).a(60.0f);
        ((ImageTextButton) optionsGroup.centerTable.actorAt(0)).d(((ImageTextButton) optionsGroup.centerTable.actorAt(0)).x_5);

        //listeners
        optionsGroup.leftTable.actorAt(0).a(new d() {
            @Override
            public void d() {
                GameAsset.platform.shareApp();
            }
        });
        optionsGroup.centerTable.actorAt(0).a(new d() {
            @Override
            public void d() {
                //go to bookmark
                OptionsScreen.this.game.setScreen(new BookmarkScreen(OptionsScreen.this.game, OptionsScreen.this.stage));
                GameOption.playSound(GameAsset.clickSound, 1.0f);
            }
        });
        // Platform code 0 opens the desktop page, 1 the Android page and 2 the iOS page, each URL
        // read from the bundle. Any other code does nothing, and unlike the bookmark button this
        // path plays no sound.
        optionsGroup.rightTable.actorAt(0).a(new d() {
            @Override
            public void d() {
                //open the store page for the current platform
                switch (GameAsset.Ads.getPlatform()) {
                    case 0:
                        com.badlogic.gdx.Gdx.net.openURI(GameAsset.bundle.a("MoreGameDesktop"));
                        break;
                    case 1:
                        com.badlogic.gdx.Gdx.net.openURI(GameAsset.bundle.a("MoreGameAndroid"));
                        break;
                    case 2:
                        com.badlogic.gdx.Gdx.net.openURI(GameAsset.bundle.a("MoreGameIOS"));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public final void attach() {
        stage.a(optionsGroup);
    }

    public final void slideIn() {
        optionsGroup.a(Effects.flutter(-200, 0.8f, 0));
    }

    // share on the left, bookmarks in the middle, more games on the right, along the bottom
    public final void layout() {
        optionsGroup.layoutSides(100, 100, 0, 100, 100, 100);
        // The side columns of 100 and the center of contentWidth - 200 add up to the full content
        // width. With a contentWidth of 720, the bookmark column is 520.
        optionsGroup.layoutWithSizes(12, 0, new int[]{100, Layout.contentWidth - 200, 100}, new int[]{100});
        Layout.alignActor(optionsGroup, 4);
    }

    public final void register() {
        // TitleScreen resets GameState.scrollables before calling this, so the bar is registered
        // into a freshly reset registry.
        GameState.scrollables.register(optionsGroup);
    }
}
