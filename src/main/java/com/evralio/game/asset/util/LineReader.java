/*
 * Reads one line by zero-based number and rewinds the reader to where it was, so repeated lookups
 * start from the same place.
 */
package com.evralio.game.asset.util;

import java.io.BufferedReader;
import java.io.IOException;

public final class LineReader {

    public static String readLine(final BufferedReader reader, final int lineNo, final int readAheadLimit) {
        String line = null;
        try {
            reader.mark(readAheadLimit);
            int startLine = 0;
            // A negative or too large lineNo gives null.
            while (((line = reader.readLine()) != null) && (startLine != lineNo)) {
                startLine++;
            }
            reader.reset();
        } catch (IOException exc) {
            exc.printStackTrace();
        }
        return line;
    }
}
