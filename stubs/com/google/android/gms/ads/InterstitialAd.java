// Stand-in for Google Mobile Ads' InterstitialAd: records its calls; a request reports loaded and showing reports
// closed, both posted on the main looper. Never uses the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** the loading state */
    public final State a = new State();
    public String adUnitId;
    public int requests, shows;
    private AdListener listener;
    private boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** setAdListener */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void a(AdRequest request) {
        // No ad unit id is needed here, while the real loadAd throws IllegalStateException without
        // one.
        requests++;
        a.loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                a.loading = false;
                loaded = true;
                if (listener != null) listener.a();
            }
        });
    }

    /** show */
    public void a() {
        if (!loaded) return;
        loaded = false;
        shows++;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.c();
            }
        });
    }

    public static final class State {
        private boolean loading;

        /** isLoading */
        public boolean a() {
            return loading;
        }
    }
}
