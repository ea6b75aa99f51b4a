/*
 * A BaseActivity screen that supplies activity_information_two as its layout, creates a
 * ConnectionDetector, and in initialization requests and shows an interstitial, places a large
 * banner and looks up two ad containers. It registers no click handlers, so it has no navigation
 * of its own, and back uses the default behavior.
 */
package com.torlerel.livevideocallaround.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.utills.ConnectionDetector;

public class InformationTwoActivity extends BaseActivity {

    private FrameLayout nativeAdContainer;
    private RelativeLayout bannerAdContainer;
    private ImageView imgFree;
    private ConnectionDetector connectionDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionDetector = new ConnectionDetector(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_information_two;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initialization() {
        // bannerAdContainer and nativeAdContainer are looked up here, but none of the ad calls
        // below receives them.
        bannerAdContainer = findViewById(R.id.bannerAdContainer);

        AllIntertitial.loadAds(InformationTwoActivity.this);
        AllIntertitial.showAds(InformationTwoActivity.this);
        ImageView imgBannerLarge = findViewById(R.id.img_square);
        // The banner goes into MainContainer with img_square, the same pair of ids the other
        // screens use.
        AllBannerAds.Large_Banner(InformationTwoActivity.this, findViewById(R.id.MainContainer), imgBannerLarge);

        nativeAdContainer = findViewById(R.id.nativeAdContainer);

    }

    @Override
    public void setViewListener() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
