// Stand-in for Google Mobile Ads' AdListener (ProGuard letters): callbacks with empty defaults.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** onAdLoaded */
    public void a() {
    }

    /** onAdFailedToLoad */
    public void a(int errorCode) {
    }

    /** onAdClosed */
    public void c() {
    }
}
