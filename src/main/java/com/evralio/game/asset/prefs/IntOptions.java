/*
 * Holds integer options in memory by key and verifies the checked ones against a SHA-1 checksum
 * kept in the string option B01. OptionManager.load fills the map from the public arrays; setInt
 * calls checkValue before a change and rewrites B01 after it.
 */
package com.evralio.game.asset.prefs;

import com.badlogic.gdx.utils.StringBuilder;
import com.evralio.game.asset.core.config.BuildConfig;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public final class IntOptions {

    public static String keys[];
    public static Integer defaults[];
    public static String checkedKeys[];

    private static Map<String, Integer> values;

    static {
        values = new HashMap<String, Integer>();
    }

    public static String buildChecksum() {
        StringBuilder builder = new StringBuilder();

        // Hashes the current values of checkedKeys in array order, with "|" passed between them,
        // so reordering that array changes the checksum.
        for (int i = 0; i < checkedKeys.length; ++i) {
            if (i > 0) {
                builder.a("|");
            }
            builder.c(get(checkedKeys[i]));
        }
        return StringUtil.toHex(StringUtil.sha1(builder.toString()));
    }

    public static void checkValue(String optStrValue) {
        String checksumOpt = StringOptions.get("B01");
        // skip the 24 random hex characters in front of the stored checksum
        String checksumActual = checksumOpt.substring(24);
        Log.checkResultLog("OptionInt", "checkValue",
                optStrValue.equals(checksumActual),
                "CHECKSUM INT", "@",
                BuildConfig.checksEnabled ? StringUtil.randomHex() + optStrValue : "",
                checksumOpt);
    }

    static void store(final String key, final int value) {
        values.put(key, value);
    }

    public static int get(final String key) {
        // Unboxing throws NullPointerException for a key that was never stored.
        return values.get(key);
    }
}
