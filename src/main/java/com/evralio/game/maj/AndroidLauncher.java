/*
 * Android activity that hosts the game and acts as its Screen platform: sharing, a network check,
 * a bottom banner and an interstitial ad. onCreate wraps the game view in a RelativeLayout with
 * the banner pinned over its bottom edge. interstitialReady is shared by the ad listener,
 * loadInterstitial and isInterstitialReady, and the Screen methods that touch an ad post their
 * work with runOnUiThread.
 */
package com.evralio.game.maj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evralio.game.asset.platform.Screen;

public class AndroidLauncher extends AndroidApplication implements Screen {

    private InterstitialAd interstitialAd;
    AdView adView;
    /**
     * Set by the listener's a() callback and cleared whenever loadInterstitial sends a new
     * request.
     */
    boolean interstitialReady = false;

    @Override
    public final void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
            "\"Mahjong Tricks\" on Google Play:\n" +
            "    https://play.google.com/store/apps/details?id=com.example.game.maj\n" +
            "More:\n" +
            "    https://play.google.com/store/apps/developer?id=Example+Studio"
        );
        // The chooser lets the user pick the receiving app; no result is read back.
        startActivity(Intent.createChooser(sendIntent, "Share link using"));
    }

    @Override
    public final boolean hasValidAdIds() {
        // Compares the tail of each ad unit id, from index 35, with a three-character suffix; the
        // two ids are the ones set on the banner and the interstitial in onCreate.
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXX358".substring(35).equals("358") &&
               "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXX554".substring(35).equals("554");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The game is built with this activity as its platform, so MahjongGame stores it in
        // GameAsset.platform.
        View gameView = a(new MahjongGame(this), config);

        // create ad view
        adView = new AdView(this);
        adView.setVisibility(View.INVISIBLE);
        adView.setBackgroundColor(Color.BLACK);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXX358");
        adView.setAdSize(AdSize.g);

        // create interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXX554");

        // c() requests the next interstitial and a() marks one ready; a(int) ignores errors, so
        // interstitialReady stays false after a failed load.
        interstitialAd.a(new AdListener() {
            @Override
            public void c() {
                loadInterstitial();
            }
            @Override
            public void a(int errorCode) {
            }
            @Override
            public void a() {
                interstitialReady = true;
            }
        });

        RelativeLayout.LayoutParams adParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout layout = new RelativeLayout(this);
        // The game view fills the layout (-1 is MATCH_PARENT); the banner, added second and hidden
        // until showBanner, is drawn over it at the bottom.
        layout.addView(gameView, -1, -1);
        layout.addView(adView, adParams);

        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        adView.c();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        adView.b();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adView.a();
        super.onResume();
    }

    @Override
    public final int getBannerStyle() {
        return 1;
    }

    @Override
    public final void showInterstitialAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.a();
            }
        });
    }

    @Override
    public final void loadInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new request is made only when interstitialAd.a.a() is false; the flag is
                // cleared first, so isInterstitialReady reports false until the listener's a()
                // fires again.
                if(!interstitialAd.a.a()) {
                    interstitialReady = false;
                    interstitialAd.a(new AdRequest.Builder().a());
                }
            }
        });
    }

    @Override
    public final boolean isInterstitialReady() {
        return interstitialReady;
    }

    @Override
    public final void showBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.VISIBLE);
                adView.a(new AdRequest.Builder().a());
            }
        });
    }

    @Override
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True when any active network is reported, without checking whether it is connected;
        // GameAsset.Ads.rateEnabled returns this.
        return activeNetwork != null;
    }
}
