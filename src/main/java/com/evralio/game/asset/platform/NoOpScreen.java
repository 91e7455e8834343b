package com.evralio.game.asset.platform;

/**
 * A platform without services: nothing is shared or shown, ads are never ready and there is no
 * network; the platform code is 0.
 */
public final class NoOpScreen implements Screen {
    @Override
    public void shareApp() {
    }


    @Override
    public boolean hasValidAdIds() {
        return false;
    }


    @Override
    public int getBannerStyle() {
        return 0;
    }


    @Override
    public void showInterstitialAd() {
    }


    @Override
    public void loadInterstitial() {
    }


    @Override
    public boolean isInterstitialReady() {
        return false;
    }


    @Override
    public void showBanner() {
    }


    @Override
    public boolean isNetworkAvailable() {
        return false;
    }
}
