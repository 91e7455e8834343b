package com.evralio.game.asset.core.config;

/**
 * Build flags. DEBUG is off in the shipped build; prepare() derives the log and debug flags from it.
 */
public final class BuildConfig {

    public static boolean DEBUG = false;

    public static boolean infoEnabled = true;
    public static boolean debugEnabled, traceEnabled, commentsEnabled, checksEnabled;
    public static boolean helpEnabled, debugSound, hideTileFaces;
    /** Set by a failed check; OptionManager.setInt then writes nothing. */
    public static boolean hadError;

    public static void prepare() {
        debugEnabled = traceEnabled = commentsEnabled = checksEnabled = DEBUG;
        helpEnabled = debugSound = DEBUG;
        hadError = false;
    }
}
