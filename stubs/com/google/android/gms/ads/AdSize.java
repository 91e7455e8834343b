// Stand-in for Google Mobile Ads' AdSize: a banner size in dp (-1 width = full width); g is the smart banner.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** SMART_BANNER */
    public static final AdSize g = new AdSize(-1, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** heightInPixels */
    public int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** widthInPixels */
    public int b(Context context) {
        return width < 0 ? context.getResources().getDisplayMetrics().widthPixels
            : Math.round(width * context.getResources().getDisplayMetrics().density);
    }
}
