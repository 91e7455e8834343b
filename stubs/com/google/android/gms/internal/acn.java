// Stand-in for the Google Mobile Ads ad view delegate (ProGuard name internal.acn): holds listener, size and unit id.
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class acn {
    public AdListener e;
    private AdSize size;
    private String adUnitId;

    public AdSize a() {
        return size;
    }

    public String b() {
        return adUnitId;
    }

    public void a(AdListener listener) {
        e = listener;
    }

    public void a(AdSize adSize) {
        size = adSize;
    }

    public void a(String id) {
        adUnitId = id;
    }
}
