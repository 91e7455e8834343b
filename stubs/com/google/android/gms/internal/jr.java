// Stand-in for the Google Mobile Ads logger (ProGuard name internal.jr).
package com.google.android.gms.internal;

import android.util.Log;

public final class jr {
    /** warning */
    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
