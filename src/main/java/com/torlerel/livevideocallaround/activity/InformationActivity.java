/*
 * A BaseActivity screen that returns its layout from getContentView and fills the initialization
 * and setViewListener hooks. initialization requests an interstitial, places a large banner and
 * looks up views. setViewListener registers this activity as the click handler for imgBannerSix,
 * which opens InformationOneActivity. setViewListener relies on imgBannerSix having been assigned
 * in initialization first.
 */
package com.torlerel.livevideocallaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.utills.ConnectionDetector;

public class InformationActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout bannerAdContainer;
    FrameLayout nativeAdContainer;
    private ImageView imgBannerSix, imgFree;
    private ConnectionDetector connectionDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ConnectionDetector is created for this activity after the base class setup finishes.
        connectionDetector = new ConnectionDetector(this);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_information;
    }


    @Override
    public void initialization() {

        AllIntertitial.loadAds(InformationActivity.this);
        AllIntertitial.showAds(InformationActivity.this);
        ImageView imgLarge = findViewById(R.id.img_square);
        AllBannerAds.Large_Banner(InformationActivity.this, findViewById(R.id.MainContainer), imgLarge);

        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        imgBannerSix = findViewById(R.id.imgBannerSix);
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void setViewListener() {
        // The listener is this activity, so the tap is routed to onClick below.
        imgBannerSix.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // imgBannerSix is the only view registered with this listener, so its id is the only case.
        switch (view.getId()) {

            case R.id.imgBannerSix:
                Intent intent = new Intent(InformationActivity.this, InformationOneActivity.class);
                // The new screen goes on top of this one, so back returns here.
                startActivity(intent);
                break;


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
