/*
 * Maps three mode rows and four level columns to option keys and fixed per-level numbers, and
 * reads and writes the integer options behind those keys through OptionManager. Each mode and
 * level has a primary value, a current count and a limit count, and the limit caps how far
 * advancePrimary raises the other two. A separate MODE option is read and stepped by the mode
 * helpers. Every mode and level argument indexes the 3 by 4 tables, so mode must be 0 to 2 and
 * level 0 to 3.
 */
package com.evralio.game.maj.data;

import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.RandomUtil;

public final class GameConfig
{
    /**
     * Keys of the primary value per mode and level; SaveUpgrader also raises the values of the
     * first two rows by one.
     */
    public static final String[][] primaryCodes =
    {
        { "A01", "A02", "A03", "A04" },
        { "S01", "S02", "S03", "S04" },
        { "D01", "D02", "D03", "D04" }
    };

    private static final String[][] currentCounts =
    {
        { "A11", "A12", "A13", "A14" },
        { "S11", "S12", "S13", "S14" },
        { "D11", "D12", "D13", "D14" }
    };

    private static final String[][] limitCounts =
    {
        { "A21", "A22", "A23", "A24" },
        { "S21", "S22", "S23", "S24" },
        { "D21", "D22", "D23", "D24" }
    };

    /**
     * Keys of stored strings whose text after index 24 ChecksumFileReader compares with a file
     * hash, and which SaveUpgrader overwrites with checksum table entries.
     */
    public static final String[][] secondaryCodes =
    {
        { "A41", "A42", "A43", "A44" },
        { "S41", "S42", "S43", "S44" },
        { "D41", "D42", "D43", "D44" }
    };

    public static final String[] modeNames =
    {
        "DrawMode", "DiscardMode", "EfficiencyMode"
    };

    public static final String[][] levelNames =
    {
        { "Easy", "Normal", "Hard", "Expert" },
        { "Easy", "Normal", "Hard", "Expert" },
        { "Easy", "Normal", "Hard", "Expert" }
    };

    public static final short[][] levelCosts =
    {
        { 4, 6, 10, 18 },
        { 6, 10, 18, 34 },
        { 4, 6, 10, 18 }
    };

    public static final short[][] levelScores =
    {
        { 0, 80, 260, 660 },
        { 40, 170, 460, 1110 },
        { 40, 170, 460, 1110 }
    };

    public static final short[] thresholds = { 5, 10, 20, 30 };

    public static final String[][] tempPaths =
    {
        { "temp/tmp1.new.new", "temp/tmp2.new.new", "temp/tmp3.new.new", "temp/tmp4.new.new" },
        { "temp/tmp5.new.new", "temp/tmp6.new.new", "temp/tmp7.new.new", "temp/tmp8.new.new" },
        { "temp/tmp1.mew", "temp/tmp2.mew", "temp/tmp3.mew", "temp/tmp4.mew" }
    };

    public static int getDefaultCount()
    {
        return 1;
    }

    public static int getPrimaryValue(int mode, int level)
    {
        return OptionManager.getInt(primaryCodes[mode][level]);
    }

    /**
     * Accepts i only from 1 up to getAdvancedValue for the same slot, otherwise returns false
     * without writing; for example current 3 and limit 5 allow 1 to 4, while current 5 and limit 5
     * allow 1 to 5.
     */
    public static boolean setPrimaryIfInRange(int i, int mode, int level)
    {
        if (i <= 0 || i > getAdvancedValue(mode, level))
        {
            return false;
        }
        OptionManager.setInt(primaryCodes[mode][level], i);
        return true;
    }

    public static int getAdvancedValue(int mode, int level)
    {
        int count = OptionManager.getInt(currentCounts[mode][level]);
        // Yields the current count plus one while it is below the limit, otherwise the count
        // unchanged, so a count at or over the limit is returned as is.
        if (count < OptionManager.getInt(limitCounts[mode][level]))
        {
            count += 1;
        }
        return count;
    }

    public static boolean hasMode()
    {
        return OptionManager.getInt("MODE") > 0;
    }

    public static int cycleMode()
    {
        // Steps MODE by -1 through RandomUtil.cycleValue with an upper value of 2 and stores the
        // result; nextMode does the same with a step of 1.
        int cycle = RandomUtil.cycleValue(-1,
                                          OptionManager.getInt("MODE"),
                                          2);
        OptionManager.setInt("MODE", cycle);
        return cycle;
    }

    public static String getCounterText(int mode, int level)
    {
        // Formats as current/limit, for example "3/5".
        return OptionManager.getInt(currentCounts[mode][level])
            + "/" + OptionManager.getInt(limitCounts[mode][level]);
    }

    public static boolean isModeBelowMax()
    {
        return OptionManager.getInt("MODE") < 2;
    }

    public static boolean isPrimaryWithinLimit(int mode, int level)
    {
        return OptionManager.getInt(primaryCodes[mode][level]) <=
            OptionManager.getInt(currentCounts[mode][level]);
    }

    public static int nextMode()
    {
        int i = RandomUtil.cycleValue( 1,
                                      OptionManager.getInt("MODE"),
                                      2);
        OptionManager.setInt("MODE", i);
        return i;
    }

    /**
     * The current count rises only while primary is ahead of it and it is below the limit, and
     * that test uses primary before its own increment; the return is true only when primary itself
     * rose. Example with limit 5: primary 4, current 3 gives current 4, primary 5, true; a second
     * call gives current 5, primary 5, false.
     */
    public static boolean advancePrimary(int mode, int level)
    {
        boolean result = false;
        int primary = OptionManager.getInt(primaryCodes[mode][level]);
        int current = OptionManager.getInt(currentCounts[mode][level]);
        int limit = OptionManager.getInt(limitCounts[mode][level]);

        if (primary > current && current < limit)
        {
            OptionManager.setInt(currentCounts[mode][level], ++current);
        }

        if (primary < limit)
        {
            OptionManager.setInt(primaryCodes[mode][level], ++primary);
            result = true;
        }
        return result;
    }

    /**
     * Returns the table itself, so writes into it change the keys seen by every method here.
     */
    public static String[][] getCurrentCounts()
    {
        return currentCounts;
    }

    public static String[][] getLimitCounts()
    {
        return limitCounts;
    }
}
