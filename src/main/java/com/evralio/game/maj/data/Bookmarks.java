/*
 * Stores per-game bookmarks as one preference string under BM_DATA plus the game number, with
 * entries joined by ';' and shaped x-y-msg. Each change splits the string into a list, edits it
 * and joins it back with saveBookmarkList, so the list index from findBookmark is what
 * removeBookmark takes.
 */
package com.evralio.game.maj.data;

import com.badlogic.gdx.utils.StringBuilder;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.StringUtil;

import java.util.ArrayList;

/** Bookmark methods
 *
 */
public final class Bookmarks {
    // stored format x-y-msg;...
    public static int findBookmark(int game, int x, int y) {
        ArrayList<String> bmList
            = StringUtil.split(getBookmarkData(game), ";");
        String ctrl = formatKey(x, y);

        for (int i = 0; i < bmList.size(); i++) {
            // Matching the prefix with its trailing dash keeps coordinates apart: key "3-5-"
            // matches "3-5-hi" but not "3-55-hi".
            if (bmList.get(i).substring(0,ctrl.length()).equals(ctrl)) return i;
        }
        return -1;
    }
    public static String getBookmarkData(int game) {
        return OptionManager.prefs.b(bookmarkKey(game));
    }
    public static String formatKey(int x, int y) {
        return x + "-" + y + "-";
    }
    public static void saveBookmarkData(int game, String bmText) {
        OptionManager.prefs.a(bookmarkKey(game), bmText);
        OptionManager.prefs.a();
    }
    public static void saveBookmarkList(int gameNum, ArrayList<String> bmList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bmList.size(); i++) {
            // Separators go only between entries, so an empty list saves an empty string.
            if (i>0) sb.a(";");
            sb.a(bmList.get(i));
        }
        saveBookmarkData(gameNum, sb.toString());
    }
    public static void incrementBookmarkLine(int game) {
        ArrayList<String> bmList =
            StringUtil.split(getBookmarkData(game), ";");
        for (int i = 0; i < bmList.size(); ++i) {
            ArrayList<String> entry = StringUtil.split(bmList.get(i), "-");
            // Adds one to y and keeps the message part, so "3-5-hi" becomes "3-6-hi".
            bmList.set(i, formatKey(Integer.parseInt(entry.get(0)),
                                    Integer.parseInt(entry.get(1))+1) + entry.get(2));
        }
        saveBookmarkList(game, bmList);

        Log.log("GameBookmark", "update", "()", "++", getBookmarkData(game), "++");
    }
    public static void removeBookmark(int game, int result) {
        ArrayList<String> bmList =
            StringUtil.split(getBookmarkData(game), ";");
        bmList.remove(result);
        saveBookmarkList(game, bmList);

        Log.log("GameBookmark", "removeBookmarkData", "()", "++", getBookmarkData(game), "++");
    }
    /**
     * Game 2 maps to the key "BM_DATA2".
     */
    private static String bookmarkKey(int game) { return "BM_DATA" + game; }
}
