// Stand-in for libGDX's TextureAtlas (ProGuard name g2d.k): reads the classic .atlas text format into named regions
// of its page textures.
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike libGDX, reads only each region's xy and size, ignoring rotate, orig, offset and index,
 * and keeps only the first region of each name, so indexed frames sharing a name collapse into
 * one.
 */
public class k {
    private final Map<String, l> regions = new LinkedHashMap<>();

    public k(com.badlogic.gdx.c.a file) {
        String dir = file.path().substring(0, file.path().lastIndexOf('/') + 1);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(file.b(), StandardCharsets.UTF_8))) {
            com.badlogic.gdx.graphics.l page = null;
            boolean pageNext = true;
            String name = null;
            int x = 0, y = 0;
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty()) {
                    pageNext = true;
                } else if (pageNext) {
                    page = new com.badlogic.gdx.graphics.l(new com.badlogic.gdx.c.a(dir + line.trim()));
                    pageNext = false;
                } else if (line.indexOf(':') < 0) {
                    name = line.trim();
                } else if (Character.isWhitespace(line.charAt(0))) {
                    String key = line.substring(0, line.indexOf(':')).trim();
                    String[] values = line.substring(line.indexOf(':') + 1).split(",");
                    if (key.equals("xy")) {
                        x = Integer.parseInt(values[0].trim());
                        y = Integer.parseInt(values[1].trim());
                    } else if (key.equals("size")) {
                        regions.putIfAbsent(name, new l(page, x, y,
                            Integer.parseInt(values[0].trim()), Integer.parseInt(values[1].trim())));
                    }
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** findRegion; null when unknown */
    public l a(String name) {
        return regions.get(name);
    }

    public l findRegion(String name) {
        return regions.get(name);
    }

    /** the regions in file order */
    public Map<String, l> getRegions() {
        return regions;
    }
}
