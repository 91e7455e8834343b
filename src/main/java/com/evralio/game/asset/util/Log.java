/*
 * Formats log lines as padded tag and method columns followed by the arguments, joined under a
 * small format language, and sends them to Gdx.app under the tag MPUZZLE. Each level method is
 * gated by a BuildConfig flag. The check methods report failures unconditionally and set
 * BuildConfig.hadError for them. The column widths are shared static state that only grows, which
 * keeps later lines aligned.
 */
package com.evralio.game.asset.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.StringBuilder;
import com.evralio.game.asset.core.config.BuildConfig;

public final class Log {

    /**
     * These are the starting widths of the tag and method columns; write and writeError widen them
     * to the longest seen.
     */
    private static int tagWidth = 15;
    private static int messageWidth = 25;

    public static String pad(String text, int paddedLength) {
        // The width is capped at 50 because the padding comes from a 50-space constant, and text
        // at least as long as the width is returned unchanged. For example, pad("Memory ", 15)
        // adds 8 spaces.
        if (paddedLength > 50) {
            paddedLength = 50;
        }
        return text + (text.length() < paddedLength
                ? "                                                  ".substring(text.length(), paddedLength)
                : "");
    }

    public static String join(final String sep, final Object... elements) {
        StringBuilder sb = new StringBuilder();
        String separator = sep;
        if ((separator == null) || (separator.length() == 0)) {
            separator = " ";
        }
        for (int i = 0; i < elements.length; ++i) {
            sb.a(elements[i]);
            if (i != elements.length - 1) {
                // Gap i uses separator character i modulo the separator length. So with sb.b
                // positive, format "(=)" and elements "--", key, 5, "--" yield "-- (key = 5) --".
                char separatorChar = separator.charAt(i % separator.length());
                String separatorPart = (sb.b > 0) ? " " : "";
                // Opening brackets follow the space, while closing brackets and ':' come before
                // it. 'n' becomes a bare newline, a space adds nothing extra, and any other
                // character gets the space on both sides.
                switch (separatorChar) {
                    case ' ':
                        break;
                    case '(':
                    case '[':
                    case '{':
                        separatorPart = separatorPart + separatorChar;
                        break;
                    case ')':
                    case ':':
                    case ']':
                    case '}':
                        separatorPart = separatorChar + separatorPart;
                        break;
                    case 'n':
                        separatorPart = "\n";
                        break;
                    default:
                        separatorPart = separatorPart + separatorChar + separatorPart;
                        break;
                }
                sb.a(separatorPart);
            }
        }
        return sb.toString();
    }

    public static void commentLog(final String logTag, final String method, final String format, final Object... args) {
        if (BuildConfig.commentsEnabled) {
            // Changes the caller's args array in place, so args must hold at least one element.
            args[0] = "// " + args[0];
            write(logTag, method, format, args);
        }
    }

    public static void checkLog(final String className, final String method, final boolean success,
                                final String format, final String logFormat, final Object... args) {
        // Failures are always reported, but successes only when tracing is on.
        if (!success || BuildConfig.traceEnabled) {
            reportCheck(className, method, success, format, logFormat, args);
        }
    }

    public static void checksLog(final String logTag, final String method, final String format, final Object... args) {
        if (BuildConfig.checksEnabled) {
            write(logTag, method, format, args);
        }
    }

    public static void checkResultLog(final String className, final String method, final boolean success,
                                      final String format, final String logFormat, final Object... args) {
        // Unlike checkLog, reporting of successes here depends on checksEnabled.
        if (!success || BuildConfig.checksEnabled) {
            reportCheck(className, method, success, format, logFormat, args);
        }
    }

    public static void debugLog(final String logTag, final String method, final String format, final Object... args) {
        if (BuildConfig.debugEnabled) {
            write(logTag, method, format, args);
        }
    }

    private static void reportCheck(final String className, final String method, final boolean success,
                                    final String format, final String logFormat, final Object... args) {
        // Both branches rewrite the first entry of args in place, and on success the last entry
        // too. A failure also sets hadError and frames the details between two star banners on the
        // error channel.
        if (success) {
            String OK = "<" + format + " OKAY>";
            args[0] = "<" + args[0];
            args[args.length - 1] = args[args.length - 1] + ">";
            write(className, method, "", OK);
            write(className, method, logFormat, args);
        } else {
            BuildConfig.hadError = true;
            String FAILED = "<" + format + " ERROR>";
            args[0] = "***** *****" + args[0];
            writeError(className, method, "", "***** *****", FAILED, "***** *****");
            writeError(className, method, logFormat, args);
            writeError(className, method, "", "***** *****", FAILED, "***** *****");
        }
    }

    public static void log(final String logTag, final String method, final String format, final Object... args) {
        if (BuildConfig.infoEnabled) {
            write(logTag, method, format, args);
        }
    }

    public static void traceLog(final String logTag, final String method, final String format, final Object... args) {
        if (BuildConfig.traceEnabled) {
            write(logTag, method, format, args);
        }
    }

    public static void write(final String logTag, final String method, final String format, final Object... args) {
        String tag = logTag;
        // Widths only grow, so a longer tag or method widens the column for all later lines. For
        // example, "checkValue" becomes "checkValue() " (13 characters), padded to 25 unless a
        // longer name has already widened the column.
        if (tag.length() > 0) {
            tag += " ";
            if (tag.length() > tagWidth) {
                tagWidth = tag.length();
            }
        }
        String methName = method;
        if (methName.length() > 0) {
            methName += "() ";
            if (methName.length() > messageWidth) {
                messageWidth = methName.length();
            }
        }
        Gdx.app.log("MPUZZLE", pad(tag, tagWidth) + pad(methName, messageWidth) + join(format, args));
    }


    /**
     * Same layout as write, but sent through Gdx.app.error.
     */
    public static void writeError(final String logTag, final String method, final String format, final Object... args) {
        String tag = logTag;
        if (tag.length() > 0) {
            tag += " ";
            if (tag.length() > tagWidth) {
                tagWidth = tag.length();
            }
        }
        String methName = method;
        if (methName.length() > 0) {
            methName += "() ";
            if (methName.length() > messageWidth) {
                messageWidth = methName.length();
            }
        }
        Gdx.app.error("MPUZZLE", pad(tag, tagWidth) + pad(methName, messageWidth) + join(format, args));
    }
}
