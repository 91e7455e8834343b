/*
 * Opens a bundled game file for buffered reading after hashing it and passing the result of
 * comparing that hash with a stored string to Log.checkResultLog.
 */
package com.evralio.game.maj.data;

import com.badlogic.gdx.utils.a_2;
import com.evralio.game.asset.core.config.BuildConfig;
import com.evralio.game.asset.prefs.StringOptions;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.StringUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class ChecksumFileReader
{
    public a_2<String> pendingLines = new a_2<>();
    public a_2<String> queuedLines = new a_2<>();
    public BufferedReader reader;
    public String path, name, value;
    public int lineCount, maxLength;

    public ChecksumFileReader(String path, int i, int j)
    {
        maxLength = 500000;

        String checksumFile = StringUtil.fileHash(path);
        // i and j pick the row and column of GameConfig.secondaryCodes, so they must lie in 0 to 2
        // and 0 to 3, and the stored string needs at least 24 characters or substring(24) throws.
        String musicFile = StringOptions.get(GameConfig.secondaryCodes[i][j]);

        // the expected checksum is stored after the first 24 characters
        Log.checkResultLog("GameLogic", "checkValue", checksumFile.equals(musicFile.substring(24)),
            "CHECKSUM FILE", "@",
            new Object[] { BuildConfig.DEBUG ? StringUtil.randomHex() + checksumFile : "", musicFile });

        com.badlogic.gdx.c.a file = com.badlogic.gdx.Gdx.files.internal(path);
        reader = new BufferedReader(new InputStreamReader(file.b()));
    }
}
