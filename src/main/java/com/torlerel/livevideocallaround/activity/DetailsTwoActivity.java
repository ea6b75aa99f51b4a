/*
 * Shows a details page with an ad banner and two tiles that lead to the first and second advice
 * pages. initialization binds the views, with the tiles bound last. setViewListener then registers
 * this activity on both tiles, so it relies on initialization having run. Each tap opens its page
 * on top of this one, which stays on the back stack.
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

public class DetailsTwoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgFree, imgBannerFour, imgBannerTwo;

    //banner ads//
    private RelativeLayout bannerAdContainer;
    private FrameLayout nativeAdContainer, nativeAdContainerOne;
    private ConnectionDetector connectionDetector;


    @Override
    public int getContentView() {
        return R.layout.activity_details_two;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionDetector = new ConnectionDetector(DetailsTwoActivity.this);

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

        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        nativeAdContainerOne = findViewById(R.id.nativeAdContainerOne);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);

        // The tiles are bound after the containers, and setViewListener uses only these two.
        imgBannerFour = findViewById(R.id.imgBannerFour);
        imgBannerTwo = findViewById(R.id.imgBannerTwo);

    }

    @Override
    public void setViewListener() {
        imgBannerFour.setOnClickListener(this);
        imgBannerTwo.setOnClickListener(this);
    }

    /**
     * As in DetailsOneActivity, imgBannerFour opens AdviceOneActivity, while imgBannerTwo opens
     * AdviceTwoActivity. Both cases break after starting their screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBannerFour:
                Intent intentThree = new Intent(DetailsTwoActivity.this, AdviceOneActivity.class);
                startActivity(intentThree);
                break;
            case R.id.imgBannerTwo:
                Intent intentFour = new Intent(DetailsTwoActivity.this, AdviceTwoActivity.class);
                startActivity(intentFour);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
