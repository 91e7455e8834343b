/*
 * Static helpers over the integer options SHUFFLE, TYPE, SLOT and NUM and over fields inherited
 * from Options. SHUFFLE gates getOffset and shuffleIfEnabled: at 0 they return 0 or the input
 * unchanged. Each cycle method steps its option through RandomUtil.cycleValue with an upper value
 * taken from the size of the matching index table and stores the result, which pickType and
 * getSlotIndex later use as an array index. The remaining string helpers reverse, shift or regroup
 * characters.
 */
package com.evralio.game.maj.data;

import com.badlogic.gdx.utils.StringBuilder;
import com.evralio.game.asset.Options;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.RandomUtil;
import com.evralio.game.asset.util.StringUtil;

import java.util.Locale;

public final class GameOption extends Options
{
    private static final short[] slotBases = { 8, 11, 14 };
    private static final short[] typeIndices = { 0, 1, 2, 3 };
    private static final short[] shuffleIndices = { 0, 1 };

    /**
     * chars must be non-empty, since its first and last characters are read.
     */
    public static int getOffset(String chars)
    {
        if (OptionManager.getInt("SHUFFLE") == 0)
        {
            return 0;
        }

        // 56 is the code of '8', so minOfset is positive when the last character sorts below '8';
        // for example "135" ends in '5' (53), giving 3.
        int minOfset = 56 - chars.charAt(chars.length() - 1);
        Log.log("GameOption", "getOffset", "", new Object[] { minOfset > 0 ? "1" :
            chars.charAt(0) == '1' && chars.charAt(chars.length() - 1) == '8' ? "2" : "3" });

        if (minOfset > 0)
        {
            return RandomUtil.randomExcluding(0, -minOfset - 1, minOfset);
        }

        if (chars.charAt(0) == '1' && chars.charAt(chars.length() - 1) == '8')
        {
            // Picks -2 or 0 by indexing a two-entry array with RandomUtil.randomInt(0, 1); a last
            // character above '8' also skips the first branch and ends here or below.
            return new int[] { -2, 0 }[RandomUtil.randomInt(0, 1)];
        }

        return new int[] { -1, 0 }[RandomUtil.randomInt(0, 1)];
    }

    public static String scrambleChars(String inText, int modulo)
    {
        // Only a negative modulo changes the text.
        if (modulo >= 0)
        {
            return inText;
        }

        StringBuilder text = new StringBuilder(inText);
        if (text.b < 2)
        {
            return text.toString();
        }

        // reverses the characters in place, keeping surrogate pairs in their order
        int i = 0, j = text.b - 1;
        // ic and jc hold the characters still to be placed from the front and back, read before
        // the slots they came from are overwritten.
        char ic = text.a[i], jc = text.a[j];
        // A false flag means that side still holds one half of a pair whose other half was already
        // written, so it is placed next as a single character.
        boolean swapI = true, swapJ = true;
        for (int mid = text.b / 2; i < mid; i++, j--)
        {
            char next_ic = text.a[i + 1], previous_jc = text.a[j - 1];

            boolean surrogatePairI = swapI &&
                next_ic >= '\uDC00' && next_ic <= '\uDFFF' &&
                ic >= '\uD800' && ic <= '\uDBFF';

            if (surrogatePairI && text.b < 3)
            {
                break;
            }

            boolean surrogatePairJ = swapJ &&
                previous_jc >= '\uD800' && previous_jc <= '\uDBFF' &&
                jc >= '\uDC00' && jc <= '\uDFFF';

            // When both ends are pairs, or neither, the ends swap as whole units; when only one
            // end is a pair, the half that belongs at the outer slot of the other end is written
            // now and the other half waits in ic or jc.
            if (surrogatePairI == surrogatePairJ)
            {
                if (surrogatePairI)
                {
                    text.a[j] = next_ic;
                    text.a[j - 1] = ic;

                    text.a[i] = previous_jc;
                    text.a[i + 1] = jc;

                    ic = text.a[i + 2];
                    jc = text.a[j - 2];

                    // The extra step skips the second slot of each pair just filled.
                    i++; j--;

                    swapI = swapJ = true;
                }
                else
                {
                    text.a[j] = ic;
                    text.a[i] = jc;

                    ic = next_ic;
                    jc = previous_jc;

                    swapI = true;
                    swapJ = true;
                }
            }
            else
            {
                if (surrogatePairI)
                {
                    text.a[j] = next_ic;
                    text.a[i] = jc;

                    jc = previous_jc;

                    swapI = false;
                    swapJ = true;
                }
                else
                {
                    text.a[j] = ic;
                    text.a[i] = previous_jc;

                    ic = next_ic;

                    swapI = true;
                    swapJ = false;
                }
            }
        }

        if (text.b % 2 == 1)
        {
            // A half-pair still waiting after the loop is written at j, so it is not lost.
            if (!swapI || !swapJ)
            {
                text.a[j] = !swapI ? ic : jc;
            }
        }
        return text.toString();
    }

    public static String rotateChars(String s, int i, int j)
    {
        StringBuilder result = new StringBuilder();
        if (i > 0)
        {
            for (int c = 0; c < s.length(); c++)
            {
                // For positive i each character code is offset by i minus '0', so '1' with i 2
                // passes 49 + 2 - 48 = 3.
                result.c((s.charAt(c) + i - '0'));
            }
        }
        else if (i < 0)
        {
            for (int c = s.length() - 1; c >= 0; c--)
            {
                // For negative i the string is walked backward and each code becomes j - c - (i +
                // 1) - '0'; with i -1 and j 105, '7' passes 105 - 55 - 0 - 48 = 2.
                result.c(j - s.charAt(c) - (i + 1) - '0');
            }
        }
        else
        {
            result.a(s);
        }
        return result.toString();
    }

    private static String filterChars(String s, String allowed)
    {
        StringBuilder test = new StringBuilder();
        for (int i = 0; i < allowed.length(); i++)
        {
            // Counts the occurrences of one allowed character by stripping every other character
            // with a negated class, so s "abcab" and allowed "bca" give b twice, c once and a
            // twice, in the order of allowed.
            int similarCount = s.replaceAll("[^" + allowed.charAt(i) + "]", "").length();
            for (int j = 0; j < similarCount; j++)
            {
                test.a(allowed.charAt(i));
            }
        }
        return test.toString();
    }

    public static String[] storeNames(String[] names)
    {
        // Assigns the inherited static field and returns the same array that was passed in;
        // storeLocales and storeFlags work the same way.
        languageNames = names;
        return languageNames;
    }

    public static Locale[] storeLocales(Locale[] locs)
    {
        locales = locs;
        return locales;
    }

    public static boolean[] storeFlags(boolean[] flags)
    {
        bitmapFontFlags = flags;
        return bitmapFontFlags;
    }

    public static boolean hasFlag(int notifyID)
    {
        return isNew(notifyID);
    }

    public static int pickType()
    {
        // TYPE indexes typeIndices and must be 0 to 3; a value of 0 falls back to
        // RandomUtil.randomInt(1, 3).
        return typeIndices[OptionManager.getInt("TYPE")] > 0 ?
            typeIndices[OptionManager.getInt("TYPE")] :
            RandomUtil.randomInt(1, 3);
    }

    public static String shuffleIfEnabled(String inText)
    {
        if (OptionManager.getInt("SHUFFLE") == 0)
        {
            return inText;
        }

        StringBuilder super_test = new StringBuilder();
        for (int i = 0; i < inText.length(); i++) // add only unique characters
        {
            if (super_test.b(inText.charAt(i) + "") < 0)
            {
                super_test.a(inText.charAt(i));
            }
        }

        String super_unique = StringUtil.shuffle(super_test.toString());
        // Because the unique characters were shuffled first, equal characters end up grouped while
        // the order of the groups varies; for example "abab" with the shuffled set "ba" gives
        // "bbaa".
        String test = filterChars(inText, super_unique); // regroup the characters in the order of super_unique
        return test;
    }

    public static int cycleSlot()
    {
        int slot = RandomUtil.cycleValue(1,
                                         OptionManager.getInt("SLOT"),
                                         slotBases.length - 1);
        OptionManager.setInt("SLOT", slot);
        return slot;
    }

    public static int cycleType()
    {
        int type = RandomUtil.cycleValue(1,
                                         OptionManager.getInt("TYPE"),
                                         typeIndices.length - 1);
        OptionManager.setInt("TYPE", type);
        return type;
    }

    public static int getSlotIndex(int i)
    {
        // SLOT must be 0 to 2; SLOT 1 with i 2 gives 11 + 2 = 13.
        return slotBases[OptionManager.getInt("SLOT")] + i;
    }

    public static int cycleNum()
    {
        int num = RandomUtil.cycleValue(1,
                                        OptionManager.getInt("NUM"),
                                        1);
        OptionManager.setInt("NUM", num);
        return num;
    }

    public static int cycleShuffle()
    {
        int shuffle = RandomUtil.cycleValue(1,
                                            OptionManager.getInt("SHUFFLE"),
                                            shuffleIndices.length - 1);
        OptionManager.setInt("SHUFFLE", shuffle);
        return shuffle;
    }
}
