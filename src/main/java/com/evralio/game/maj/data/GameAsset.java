/*
 * Static asset hub built on Assets: it picks an atlas scale for the screen, cuts the tile sheet
 * into a 6-by-10 grid, registers extra drawables and button styles in the shared skin, and
 * forwards platform queries. loadAll cuts the grid with the tile size loadForScreen last chose,
 * which is the x2 size by default. The tile helpers return a grid cell alone or wrapped in e
 * together with tiles[1][9].
 */
package com.evralio.game.maj.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.h;
import com.evralio.game.asset.Assets;
import com.evralio.game.asset.core.config.BuildConfig;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.StringUtil;

/** Asset management class
 *
 */
public final class GameAsset extends Assets {

    public static final class Messages {
        public static String get(String key) {
            return bundle.a(key);
        }
    }

    /** The platform's ad, rating and store services */
    public static final class Ads {
        /**
         * Each Ads method forwards one Screen call: adId to hasValidAdIds, rateEnabled to
         * isNetworkAvailable and getPlatform to getBannerStyle.
         */
        public static boolean adId() {
            return platform.hasValidAdIds();
        }
        public static boolean rateEnabled() {
            return platform.isNetworkAvailable();
        }
        public static int getPlatform() {
            return platform.getBannerStyle();
        }
    }

    public static boolean isBusy() {
        return isDisposed();
    }

    private static int tileWidth = 72, tileHeight = 108;

    private static l[][] tiles = new l[6][10];
    // stack the given image with the tile at [1][9]
    public static b wrapTile(c img) {
        return new e(img,
            new c(tiles[1][9]));
    }
    // tile at [0][9], stacked with the tile at [1][9] if requested
    public static b tileOrBlank(boolean img) {
        if (img) return new e(
            new c(tiles[0][9]),
            new c(tiles[1][9]));
        else     return new c(tiles[0][9]);
    }
    // tile image, stacked with the tile at [1][9] if highlighted
    public static b tileWithHighlight(boolean isHighlighted, boolean blankTile,
                                      int row, int col) {
        // row and col are 1-based and blankTile moves to the lower three rows, so row 2, col 4
        // with blankTile reads tiles[4][3].
        if (blankTile) row += 3;
        if (isHighlighted) return new e(
            new c(tiles[row-1][col-1]),
            new c(tiles[1]    [9]));
        else            return new c(tiles[row-1][col-1]);
    }
    public static l getBackground(int num) {
        return skin.b("bkgd" + StringUtil.twoDigits(num));
    }
    /**
     * Drops the bundle and the font and rebuilds them along with the skin and button styles; the
     * tile grid and images are left as they are.
     */
    public static void disposeAssets() {
        bundle = null;
        skin.a_4.a(BitmapFont.class).b("font");
        font.d();
        font = null;
        loadBundle();
        loadFont();
        loadSkin();
        loadButtonStyles();
    }
    public static void loadForScreen() {
        int screenWidth  = Gdx.graphics.getWidth();
        int screenHeight = Gdx.graphics.getHeight();

        // Either side decides: 1280x720 takes the x2 atlas because its width reaches 1200, and
        // 1024x600 takes x1.5.
        if (screenWidth >= 1200 || screenHeight >= 1200) {    // x2
            ownedAtlas = atlasFilex2;
            tileWidth = 72;
            tileHeight = 108;
            Log.write("GameAsset", "loadMain", "", "===== imagex2 loaded =====");
        } else if (screenWidth >= 800 || screenHeight >= 800) { // x1.5
            ownedAtlas = atlasFilex15;
            tileWidth = 54;
            tileHeight = 81;
            Log.write("GameAsset", "loadMain", "", "===== imagex1.5 loaded =====");
        } else {                                            // x1
            ownedAtlas = atlasFilex1;
            tileWidth = 36;
            tileHeight = 54;
            Log.write("GameAsset", "loadMain", "", "===== imagex1 loaded =====");
        }
        queueImages();
    }
    public static void loadAll() {
        assignImages();

        // At the x2 size, tiles[2][3] starts at x 216 (72*3) and y 216 (108*2) in the "maj" image.
        for (int col = 0; col < 10; ++col) for (int row = 0; row < 6; ++row)
            tiles[row][col] = new l(imageAtlas.a("maj"),
                                                tileWidth*col,    // x
                                                tileHeight*row,   // y
                                                tileWidth,
                                                tileHeight);
        // with the flag set, every face tile shows a tile from column 9
        if (BuildConfig.hideTileFaces) {
            // Only columns 0 to 8 are replaced, and rows 0 to 2 read rows 3 to 5 of column 9, so
            // tiles[1][4] becomes tiles[4][9] while column 9 stays intact.
            for (int col = 0; col < 9; col++) for (int row = 0; row < 6; row++)
                tiles[row][col] = (row > 2) ? tiles[row][9] : tiles[row+3][9];
        }

        loadBundle();
        skin.a(Gdx.files.internal(assetFolders[2]+"/init.json"));

        skin.a(new k(Gdx.files.internal(assetFolders[2]+"/skin.atlas")));

        d np = new d(skin.b("button"), 20, 20, 20, 20);
        np.a(0.5f, 0.5f);
        // Each named drawable is built from np and a skin color and registered under
        // Drawable.class, so later lookups go by these names.
        h btn = new h(np).a (skin.a("orange"));
        skin.a("button-orange", btn, Drawable.class);

        btn = new h(np).a (skin.a("orange7"));
        skin.a("button-light-orange", btn, Drawable.class);

        btn = new h(np).a (skin.a("maroon"));
        skin.a("button-maroon", btn, Drawable.class);

        np = new d(skin.b("border"), 2, 2, 2, 2);
        np.a(2f, 2f);
        btn = new h(np).a (skin.a("maroon"));
        skin.a("border-maroon", btn, Drawable.class);

        np = new d(skin.b("window-orange"), 16, 16, 80, 16);
        np.a(1f, 1f);
        btn = new h(np);
        skin.a("window-orange", btn, Drawable.class);

        // pointer mirror
        l pointer = imageAtlas.a("pointer-help");
        pointer.a(true, false);
        skin.a("pointer-help-flip", pointer, l.class);

        // Font, skin and button styles load last, in the same order disposeAssets uses.
        loadFont();
        loadSkin();
        loadButtonStyles();
    }

    private static void loadButtonStyles() {
        d np = new d(skin.b("button"), 20, 20, 20, 20);
        np.a(0.5f, 0.5f);

        // Registers "button-orange1" to "button-orange10", each a copy of "button-colored" whose
        // up drawable uses colors "orange1" to "orange10"; it reads "button-colored", so both
        // callers run it after loadSkin.
        for (int i = 0; i < 10; i++) {
            TextButton.TextButtonStyle style =
                new TextButton.TextButtonStyle(skin.a("button-colored", TextButton.TextButtonStyle.class));
            style.up = new h(np).a (skin.a("orange"+(i+1)));
            skin.a("button-orange"+(i+1), style, TextButton.TextButtonStyle.class);
        }
    }
}
