// Stand-in for libGDX's AssetDescriptor (ProGuard name a.a_2): a file name and the type to load it as.
package com.badlogic.gdx.a;

public class a_2<T> {
    public final String fileName;
    public final Class<T> type;

    public a_2(String fileName, Class<T> type) {
        this.fileName = fileName;
        this.type = type;
    }
}
