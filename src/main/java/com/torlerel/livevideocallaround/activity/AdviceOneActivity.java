/*
 * Shows one advice page with an ad banner and a single image that leads on to the second advice
 * page. initialization loads the views into fields, and setViewListener then registers this
 * activity on imgBannerSix. Because that field is only assigned in initialization, the two steps
 * must run in that order. The next page is started without finishing this one, so back returns
 * here.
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

public class AdviceOneActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgFree, imgBannerSix;

    //banner ads//
    private RelativeLayout bannerAdContainer;
    private FrameLayout nativeAdContainer;
    private ConnectionDetector connectionDetector;


    @Override
    public int getContentView() {
        return R.layout.activity_advice_one;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionDetector = new ConnectionDetector(AdviceOneActivity.this);

    }

    @Override
    public void initialization() {

        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        /*---Banner---*/
        ImageView addImageSquare = findViewById(R.id.img_square);
        FrameLayout bannerContainer = findViewById(R.id.MainContainer);
        AllBannerAds.Large_Banner(this, bannerContainer, addImageSquare);

        // Only this view gets a listener, and the containers found below are just kept as fields.
        imgBannerSix = findViewById(R.id.imgBannerSix);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void setViewListener() {
        imgBannerSix.setOnClickListener(this);
    }

    /**
     * Matches imgBannerSix's id and opens AdviceTwoActivity. Any other id falls through the switch
     * and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBannerSix:
                Intent intent = new Intent(AdviceOneActivity.this, AdviceTwoActivity.class);
                startActivity(intent);
                break;


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
