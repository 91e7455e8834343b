/*
 * Moves options between libGDX Preferences and the in-memory stores IntOptions, StringOptions and
 * SplitValueStore. load must run first, since it fills the stores and creates the split entries
 * that getInt and setInt read; setInt then verifies the current state before it takes a new
 * integer value.
 */
package com.evralio.game.asset.prefs;

import com.badlogic.gdx.Preferences;
import com.evralio.game.asset.core.config.BuildConfig;
import com.evralio.game.asset.util.ArrayUtil;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.StringUtil;

public class OptionManager {

    public static Preferences prefs;

    public static int getInt(final String key) {
        // Split-stored keys are read as the sum of their two parts, and all other keys come from
        // the IntOptions map.
        if (ArrayUtil.contains(SplitValueStore.names, key)) {
            return SplitValueStore.getValue(key);
        } else {
            return IntOptions.get(key);
        }
    }

    public static void load() {
        for (int i = 0; i < IntOptions.keys.length; ++i) {
            String key = IntOptions.keys[i];
            // Keys that prefs.c rejects take the default at the same index, which is also handed
            // to prefs; keys and defaults must match in length.
            if (prefs.c(key)) {
                IntOptions.store(key, prefs.a(key));
            } else {
                IntOptions.store(key, IntOptions.defaults[i]);
                prefs.a(key, IntOptions.defaults[i]);
                prefs.a();
                Log.log("Option", "load", "(=)", "--", key, IntOptions.defaults[i], "--");
            }
            // The split copy is made after the IntOptions value is set, so both copies match for
            // the comparison in setInt.
            if (ArrayUtil.contains(SplitValueStore.names, key)) {
                SplitValueStore.createEntry(key);
                SplitValueStore.storeValue(key, IntOptions.get(key));
            }
        }

        for (int i = 0; i < StringOptions.keys.length; ++i) {
            String key = StringOptions.keys[i];
            if (prefs.c(key)) {
                StringOptions.store(key, prefs.b(key));
            } else {
                StringOptions.store(key, StringOptions.defaults[i]);
                prefs.a(key, StringOptions.defaults[i]);
                prefs.a();
                Log.log("Option", "load", "(=)", "--", key, StringOptions.defaults[i], "--");
            }
        }
    }

    public static void setInt(final String key, final int value) {
        boolean shouldChecksum = ArrayUtil.contains(IntOptions.checkedKeys, key);
        // Both checks use the values from before this change; a failed check sets hadError, which
        // skips every step below.
        if (shouldChecksum) {
            IntOptions.checkValue(IntOptions.buildChecksum());
        }
        if (ArrayUtil.contains(SplitValueStore.names, key)) {
            SplitValueStore.checkValue(key, IntOptions.get(key));
            if (!BuildConfig.hadError) {
                SplitValueStore.storeValue(key, value);
            }
        }
        if (!BuildConfig.hadError) {
            IntOptions.store(key, value);
            prefs.a(key, value);
            prefs.a();
            if (shouldChecksum) {
                // The checksum is rebuilt after IntOptions.store so it covers the new value,
                // behind 24 fresh random hex characters that checkValue strips.
                String checksumInt = StringUtil.randomHex() + IntOptions.buildChecksum();
                StringOptions.store("B01", checksumInt);
                prefs.a("B01", checksumInt);
                prefs.a();
                Log.log("Option", "savePref", "(=)[=]", "++", key, value, "++", "B01", checksumInt, "");
            } else {
                Log.log("Option", "savePref", "(=)", "++", key, value, "++");
            }
        }
    }

    /**
     * Pairs keys and values by index, so values needs at least keys.length entries; no checksum is
     * rebuilt.
     */
    public static void setAll(final String[] keys, final String[] values) {
        for (int i = 0; i < keys.length; ++i) {
            StringOptions.store(keys[i], values[i]);
            prefs.a(keys[i], values[i]);
            prefs.a();
            Log.log("Option", "load*", "(=)", "--", keys[i], values[i], "--");
        }
    }
}
