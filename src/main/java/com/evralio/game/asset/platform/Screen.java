package com.evralio.game.asset.platform;

/**
 * Services of the platform the game runs on: sharing, ads and the network state.
 */
public interface Screen {
    public void shareApp();
    public boolean hasValidAdIds();
    public int getBannerStyle();
    public void showInterstitialAd();
    public void loadInterstitial();
    public boolean isInterstitialReady();
    public void showBanner();
    public boolean isNetworkAvailable();
}
