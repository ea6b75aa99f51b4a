package com.torlerel.livevideocallaround.AdsFlowWise;

import android.app.Activity;

/**
 * Stand-in for the app's interstitial ad service, which is not rebuilt here: it loads and shows
 * no ad, so every screen goes on as it would once an ad is closed.
 */
public class AllIntertitial {

    public static void loadAds(Activity activity) {
    }

    public static void showAds(Activity activity) {
    }
}
