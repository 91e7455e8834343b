// Stand-in for the Google Mobile Ads binder stub of abo (ProGuard name internal.abp): wraps a binder.
package com.google.android.gms.internal;

import android.os.IBinder;

public final class abp {
    /** asInterface */
    public static abo a(final IBinder binder) {
        return new abo() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
