/*
 * Shows a details page with an ad banner and two image tiles that lead into the advice pages.
 * initialization binds the views to fields, and setViewListener attaches this activity to the two
 * tiles. The tiles are only set in initialization, so that order matters. onClick picks the target
 * by view id and starts it without finishing this page.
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

public class DetailsOneActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgFree, imgBannerFour, imgBannerEight;

    //banner ads//
    private RelativeLayout bannerAdContainer;
    private FrameLayout nativeAdContainer, nativeAdContainerOne;
    private ConnectionDetector connectionDetector;


    @Override
    public int getContentView() {
        return R.layout.activity_details_one;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionDetector = new ConnectionDetector(DetailsOneActivity.this);

    }

    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    public void initialization() {

        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        /*---Banner---*/
        ImageView addImageSquare = findViewById(R.id.img_square);
        FrameLayout bannerContainer = findViewById(R.id.MainContainer);
        AllBannerAds.Large_Banner(this, bannerContainer, addImageSquare);
        // The native containers are looked up right after the banner call and are only stored in
        // fields.
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        nativeAdContainerOne = findViewById(R.id.nativeAdContainerOne);


        imgBannerFour = findViewById(R.id.imgBannerFour);
        imgBannerEight = findViewById(R.id.imgBannerEight);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);

    }


    @Override
    public void setViewListener() {
        imgBannerFour.setOnClickListener(this);
        imgBannerEight.setOnClickListener(this);
    }

    /**
     * imgBannerFour opens AdviceOneActivity and imgBannerEight opens AdviceThreeActivity. Only
     * those two views are registered, so the switch has no default branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBannerFour:
                Intent intentThree = new Intent(DetailsOneActivity.this, AdviceOneActivity.class);
                startActivity(intentThree);
                break;

            case R.id.imgBannerEight:
                Intent intentFour = new Intent(DetailsOneActivity.this, AdviceThreeActivity.class);
                startActivity(intentFour);
                break;


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
