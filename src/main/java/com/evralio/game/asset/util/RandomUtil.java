/*
 * Integer randomness and wrap-around helpers built on Math.random.
 */
package com.evralio.game.asset.util;

public final class RandomUtil {

    public static int randomInt(final int min, final int max) {
        // Inclusive at both ends: Math.random scaled and truncated gives 0..max-min, so
        // randomInt(1, 2) yields 1 or 2.
        return (int) (Math.random() * (max - min + 1)) + min;
    }

    public static int wrap(int start, int inc, int size) {
        int newVal = start + inc;
        // Wraps once over 0..size inclusive, so wrap(5, 2, 6) gives 0 and wrap(0, -1, 6) gives 6.
        if (newVal < 0 || newVal > size) {
            if (newVal < 0) {
                // going down
                newVal = size + 1 + newVal;
            } else {
                // going up
                newVal = newVal - size - 1;
            }
        }
        return newVal;
    }

    public static int cycleValue(int inc, int start, int size) { return wrap(start, inc, size); }

    public static int randomExcluding(final int current, final int min, final int max) {
        int nextVal;
        if ((current < min) || (current > max)) {
            nextVal = randomInt(min, max);
        } else {
            // Skips current by shifting draws at or above it up by one: for current 3 in 1..5, the
            // draws 3 and 4 become 4 and 5.
            nextVal = randomInt(min, max - 1);
            if (nextVal >= current) {
                ++nextVal;
            }
        }
        return nextVal;
    }
}
