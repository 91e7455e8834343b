// Stand-in for Google Mobile Ads' AdView: an empty banner view that records its calls; never uses the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public class AdView extends ViewGroup {
    public String adUnitId;
    public AdSize adSize;
    public int requests;
    public boolean paused, destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** loadAd */
    public void a(AdRequest request) {
        requests++;
    }

    /** resume */
    public void a() {
        paused = false;
    }

    /** pause */
    public void b() {
        paused = true;
    }

    /** destroy */
    public void c() {
        destroyed = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
