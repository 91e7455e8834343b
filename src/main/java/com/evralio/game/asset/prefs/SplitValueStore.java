/*
 * OptionManager.load creates each entry and stores its value. storeValue draws a new split on
 * every write, while getValue and checkValue add the parts back together. OptionManager.setInt
 * checks that sum against IntOptions before it stores a new value.
 */
package com.evralio.game.asset.prefs;

import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.RandomUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Store an integer by storing it in two randomly generated parts and reporting their sum</p>
 */
public final class SplitValueStore {

    public static String names[];
    /** Round-robin cursor into names and the seconds not yet spent, both for BaseScreen's write-out */
    public static int index;
    public static float elapsed;
    public static float splitRatio;
    public static int splitBias;

    private static Map<String, HashMap<String, Integer>> values;

    static {
        values = new HashMap<String, HashMap<String, Integer>>();
    }

    /**
     * Returns a part with the same sign as total: 1..total when total is positive, total..-1 when
     * it is negative, and 0 for zero.
     */
    private static int splitRandom(final int total) {
        if (total > 0) {
            return RandomUtil.randomInt(1, total);
        } else {
            if (total < 0) {
                return RandomUtil.randomInt(total, -1);
            } else {
                return 0;
            }
        }
    }

    private static int getPart(final String key, final String part) {
        // Throws NullPointerException if the key has no entry, or if the entry exists but
        // storeValue has not run for it yet.
        return values.get(key).get(part);
    }

    static void createEntry(final String key) {
        HashMap<String, Integer> parts = new HashMap<String, Integer>();
        values.put(key, parts);
    }

    /**
     * A mismatch goes through checkLog, which sets BuildConfig.hadError, and OptionManager.setInt
     * then stops persisting.
     */
    public static void checkValue(final String key, final int value) {
        int left = getPart(key, "0");
        int right = getPart(key, "1");
        Log.checkLog("Memory", "checkValue", (left + right) == value,
                "CHECK MEM", ":(+)@", key, left + right, left, right, "", value);
    }

    private static void setPart(final String key, final String part, final int value) {
        values.get(key).put(part, value);
    }

    public static void markDone(final String key) {
        // Reads the sum and splits it again, so the value stays the same while both parts change.
        int value = getValue(key);
        storeValue(key, value);
    }

    static void storeValue(final String key, final int value) {
        int left, right;
        // A coin flip picks which side gets the random draw. For example, value 10 with left first
        // and a draw of 4 gives parts 4 and 6, and value -5 with a draw of -3 gives -3 and -2.
        boolean leftFirst = (RandomUtil.randomInt(1, 2) == 1);
        if (leftFirst) {
            left = splitRandom(value);
            right = value - left;
        } else {
            right = splitRandom(value);
            left = value - right;
        }
        setPart(key, "0", left);
        setPart(key, "1", right);
        Log.traceLog("Memory", "genValue", ":(+)", "<" + key, left + right, left, right + ")>");
    }

    static int getValue(final String key) {
        int left = getPart(key, "0");
        int right = getPart(key, "1");
        return left + right;
    }
}
