package com.evralio.game.core.timer;

/** Static nanosecond timestamps
 *
 */
public final class FrameTimer {

    /**
     * There are four slots, so indices 0 to 3 are valid and any other index throws.
     */
    private static long[] timestamps = new long[4];

    /** Returns the timestamp stored at index 2 */
    public static long getMarkTime() {
        // Returns 0 if mark(2) has not been called since the last reset.
        return timestamps[2];
    }

    /** Stores the current time as a reference point
     *
     * @param index Index into {@link #timestamps}
     */
    public static void mark(int index) {
        timestamps[index] = System.nanoTime();
    }

    /** Returns the seconds elapsed since the reference point
     *
     * @param index Index into {@link #timestamps}
     */
    public static float elapsedSeconds(int index) {
        // After a reset, or before any mark, this measures from nanoTime 0, which gives a large
        // meaningless value.
        return (System.nanoTime() - timestamps[index])/1e9f;
    }

    /** Clears all entries of {@link #timestamps} */
    public static void reset() {
        for (int i = 0; i < timestamps.length; ++i) {
            timestamps[i] = 0;
        }
    }
}
