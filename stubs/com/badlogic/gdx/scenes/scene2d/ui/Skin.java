// Stand-in for libGDX's Skin: named resources by type (a_4), filled by add, by atlas regions and by the JSON skin
// format (colours, tinted drawables and styles; a string names a font, colour or drawable).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class Skin {
    /** resources: type, then name */
    public final ObjectMap<Class<?>, ObjectMap<String, Object>> a_4 = new ObjectMap<>();

    /** add */
    public void a(String name, Object resource, Class<?> type) {
        a_4.computeIfAbsent(type, key -> new ObjectMap<>()).put(name, resource);
    }

    /** get; throws when there is none of that name */
    public <T> T a(String name, Class<T> type) {
        if (type == Drawable.class) return type.cast(d(name));
        Object resource = a_4.containsKey(type) ? a_4.a(type).get(name) : null;
        // libGDX throws a GdxRuntimeException here rather than an IllegalArgumentException.
        if (resource == null) throw new IllegalArgumentException("No " + type.getName() + " registered with name: " + name);
        return type.cast(resource);
    }

    /** getColor */
    public Color a(String name) {
        return a(name, Color.class);
    }

    /** getRegion */
    public l b(String name) {
        return a(name, l.class);
    }

    /** getDrawable: a drawable of that name, else one made from the region of that name */
    public Drawable d(String name) {
        Object drawable = a_4.containsKey(Drawable.class) ? a_4.a(Drawable.class).get(name) : null;
        if (drawable != null) return (Drawable) drawable;
        l region = b(name);
        // libGDX wraps the region in a TextureRegionDrawable, or in a NinePatchDrawable for a
        // region with splits, whereas this stub makes a BaseDrawable that keeps only the region's
        // size.
        Drawable made = new BaseDrawable(region.getRegionWidth(), region.getRegionHeight());
        a(name, made, Drawable.class);
        return made;
    }

    /** addRegions */
    public void a(k atlas) {
        for (Map.Entry<String, l> region : atlas.getRegions().entrySet()) a(region.getKey(), region.getValue(), l.class);
    }

    /** load: reads a JSON skin file */
    public void a(com.badlogic.gdx.c.a file) {
        try (InputStream in = file.b()) {
            JSONObject types = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> typeNames = types.keys(); typeNames.hasNext(); ) {
                String typeName = typeNames.next();
                JSONObject resources = types.getJSONObject(typeName);
                for (Iterator<String> names = resources.keys(); names.hasNext(); ) {
                    String name = names.next();
                    JSONObject fields = resources.getJSONObject(name);
                    if (typeName.equals("com.badlogic.gdx.graphics.Color")) {
                        // libGDX also accepts a hex field for a colour, but here any key other
                        // than r, g, b and a throws.
                        check(fields, "r", "g", "b", "a");
                        a(name, new Color((float) fields.optDouble("r", 0), (float) fields.optDouble("g", 0),
                            (float) fields.optDouble("b", 0), (float) fields.optDouble("a", 1)), Color.class);
                    } else if (typeName.equals("com.badlogic.gdx.scenes.scene2d.ui.Skin$TintedDrawable")) {
                        check(fields, "name", "color");
                        Drawable base = d(fields.getString("name"));
                        a(fields.getString("color")); // the colour must exist; nothing is drawn, so it is not kept
                        // libGDX makes a tinted copy of the base drawable, whereas this keeps only
                        // its size.
                        a(name, new BaseDrawable(base.getMinWidth(), base.f()), Drawable.class);
                    } else {
                        Class<?> type = Class.forName(typeName);
                        a(name, style(type, fields), type);
                    }
                }
            }
        } catch (IOException | JSONException | ReflectiveOperationException ex) {
            throw new IllegalArgumentException("Error reading skin " + file.path() + ": " + ex.getMessage(), ex);
        }
    }

    /** dispose */
    public void d() {
        // libGDX also disposes the atlas and each disposable resource, whereas this only empties
        // the map.
        a_4.clear();
    }

    private Object style(Class<?> type, JSONObject fields) throws ReflectiveOperationException, JSONException {
        Object style = type.getConstructor().newInstance();
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Field field = type.getField(key);
            String value = fields.getString(key);
            field.set(style, field.getType() == Drawable.class ? d(value) : a(value, field.getType()));
        }
        return style;
    }

    private static void check(JSONObject fields, String... known) {
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!Arrays.asList(known).contains(key)) throw new IllegalArgumentException("Unknown field: " + key);
        }
    }

    /** a map with get a(key) and remove b(key) */
    public static class ObjectMap<K, V> extends LinkedHashMap<K, V> {
        public V a(K key) {
            return get(key);
        }

        public V b(K key) {
            return remove(key);
        }
    }
}
