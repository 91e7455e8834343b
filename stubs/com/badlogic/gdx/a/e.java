// Stand-in for libGDX's AssetManager (ProGuard name a.e): a queue loaded one asset per update, with progress;
// textures, atlases and (silent) sounds.
package com.badlogic.gdx.a;

import com.badlogic.gdx.backends.android.AndroidSound;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e {
    private final List<a_2<?>> queue = new ArrayList<>();
    private final Map<String, Object> loaded = new HashMap<>();

    /** load: queues the asset */
    public void b(a_2<?> descriptor) {
        if (!loaded.containsKey(descriptor.fileName) && !queue.contains(descriptor)) queue.add(descriptor);
    }

    /** update: loads the next queued asset; true once nothing is queued */
    public boolean a() {
        if (!queue.isEmpty()) {
            a_2<?> next = queue.remove(0);
            loaded.put(next.fileName, load(next));
        }
        return queue.isEmpty();
    }

    /** finishLoading */
    public void b() {
        while (!a()) {
        }
    }

    /** get: the loaded asset; throws when it is not loaded */
    public <T> T a(a_2<T> descriptor) {
        Object asset = loaded.get(descriptor.fileName);
        // Throws IllegalStateException here; libGDX's AssetManager throws GdxRuntimeException for
        // an unloaded asset.
        if (asset == null) throw new IllegalStateException("Asset not loaded: " + descriptor.fileName);
        return descriptor.type.cast(asset);
    }

    /** getProgress */
    public float c() {
        if (queue.isEmpty()) return 1f;
        return loaded.size() / (float) (loaded.size() + queue.size());
    }

    /** dispose */
    public void d() {
        queue.clear();
        loaded.clear();
    }

    private Object load(a_2<?> descriptor) {
        com.badlogic.gdx.c.a file = Gdx.files.internal(descriptor.fileName);
        if (descriptor.type == l.class) return new l(file);
        if (descriptor.type == k.class) return new k(file);
        if (descriptor.type == com.badlogic.gdx.audio.Sound.class) return new AndroidSound(file);
        throw new IllegalArgumentException("No loader for " + descriptor.type.getName());
    }
}
