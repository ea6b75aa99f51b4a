package com.torlerel.livevideocallaround.AdsFlowWise;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the app's banner ad service, which is not rebuilt here: it puts no ad in the
 * container, which stays empty.
 */
public class AllBannerAds {

    public static void Large_Banner(Activity activity, FrameLayout container, ImageView square) {
    }

    public static void Small_Banner(Activity activity, FrameLayout container, ImageView square) {
    }
}
