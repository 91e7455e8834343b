/*
 * String helpers for random hex prefixes, zero padding, shuffling, hex encoding, splitting, and
 * SHA-1 digests of strings and internal game files. randomHex, sha1 and toHex produce the checksum
 * strings that the option stores compare.
 */
package com.evralio.game.asset.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.StringBuilder;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StringUtil {

    public static String randomHex() {
        StringBuilder random = new StringBuilder();
        // Always 24 lowercase hex digits, which is the prefix length that the option checksum
        // checks cut off with substring(24).
        for (int i = 0; i < 24; ++i) {
            random.a(Integer.toString(RandomUtil.randomInt(0, 15), 16));
        }
        return random.toString();
    }

    public static String twoDigits(final int n) {
        // Pads only 0 to 9: 7 gives "07", while 123 and -3 come back unpadded.
        return ((n >= 0 && n <= 9) ? "0" : "") + n;
    }

    public static String shuffle(final String s) {
        boolean same = false;
        String shuffled = "";
        do {
            // The lookahead splits between every character. The loop repeats until the order
            // differs, so the input must contain at least two different characters or the loop
            // never ends.
            List<String> list = new ArrayList<String>(Arrays.asList(s.split("(?!^)")));
            if (list.get(0).length() == 0) { // handle empty first element due to regex
                list.remove(0);
            }
            Collections.shuffle(list);
            shuffled = join(list);
            same = s.equals(shuffled);
        } while (same);
        return shuffled;
    }

    private static String join(final List list) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < list.size(); ++i) {
            if (i > 0) {
                builder.a("");
            }
            builder.a(list.get(i));
        }
        return builder.toString();
    }

    public static String toHex(final byte bytes[]) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so byte
            // 0x0a becomes "0a" and -1 becomes "ff".
            sb.a(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    public static ArrayList<String> split(final String csv, final String regEx) {
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(csv.split(regEx)));
        if (list.get(0).length() == 0) { // handle empty first element due to regex
            list.remove(0);
        }
        return list;
    }

    public static String fileHash(final String fileName) {
        return toHex(fileDigest(fileName));
    }

    public static byte[] sha1(final String str) {
        // If the digest cannot be made, the exception is printed and this 40-byte array is
        // returned in place of the 20-byte digest.
        byte[] hash = new byte[40];
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            sha1.update(str.getBytes());
            hash = sha1.digest();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return hash;
    }

    private static byte[] fileDigest(final String fileName) {
        byte[] hash = new byte[40];
        byte[] buffer = new byte[1024];
        InputStream fis = Gdx.files.internal(fileName).b();
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            int nread = 0;
            // Only positive read counts are fed to the digest, and the loop stops when read
            // returns -1.
            do {
                nread = fis.read(buffer);
                if (nread > 0)
                    sha1.update(buffer, 0, nread);
            } while (nread != -1);
            fis.close();
            hash = sha1.digest();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return hash;
    }
}
