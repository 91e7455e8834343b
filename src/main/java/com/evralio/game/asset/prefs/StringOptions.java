/*
 * Holds string options by key as byte arrays and checks the ones in checkedKeys against a SHA-1
 * checksum stored under B02, read past its 24-character random prefix. OptionManager.load and
 * setAll fill the map.
 */
package com.evralio.game.asset.prefs;

import com.badlogic.gdx.utils.StringBuilder;
import com.evralio.game.asset.core.config.BuildConfig;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public final class StringOptions {
    public static String keys[];
    public static String defaults[];
    public static String checkedKeys[];

    private static Map<String, byte[]> values;

    static {
        values = new HashMap<String, byte[]>();
    }

    public static String buildChecksum() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < checkedKeys.length; ++i) {
            if (i > 0) {
                builder.a("|");
            }
            builder.a(get(checkedKeys[i]));
        }
        return StringUtil.toHex(StringUtil.sha1(builder.toString()));
    }

    public static void checkValue(String optStrValue) {
        String checksumOpt = get("B02");
        // skip the 24 random hex characters in front of the stored checksum
        String checksumActual = checksumOpt.substring(24);
        Log.checkResultLog("OptionStr", "checkValue",
                optStrValue.equals(checksumActual),
                "CHECKSUM STR", "@",
                BuildConfig.checksEnabled ? StringUtil.randomHex() + optStrValue : "",
                checksumOpt);
    }

    static void store(final String key, final String value) {
        // The value is stored as bytes in the platform default charset; get decodes with the same
        // charset, so each read builds a new String.
        values.put(key, value.getBytes());
    }

    public static String get(final String key) {
        // For a key that was never stored, values.get returns null and the String constructor then
        // throws NullPointerException.
        return new String(values.get(key));
    }
}
