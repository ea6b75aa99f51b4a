/*
 * Shows an advice screen with an ad banner, where one image opens RoomActivity and a tap on the
 * banner ad container closes the screen. initialization looks up the views and attaches the
 * RoomActivity listener inline. setViewListener registers this activity on bannerAdContainer. That
 * container is only assigned in initialization, so setViewListener depends on initialization
 * having run first.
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

public class AdviceInformationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgFree, imgBannerEight;

    //banner ads//
    private RelativeLayout bannerAdContainer;
    private FrameLayout nativeAdContainer;
    private ConnectionDetector connectionDetector;



    @Override
    public int getContentView() {
        return R.layout.activity_advice_information;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionDetector = new ConnectionDetector(AdviceInformationActivity.this);

    }

    @Override
    public void initialization() {

        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        /*---Banner---*/
        ImageView addImageSquare = findViewById(R.id.img_square);
        FrameLayout bannerContainer = findViewById(R.id.MainContainer);
        AllBannerAds.Large_Banner(this, bannerContainer, addImageSquare);

        imgBannerEight = findViewById(R.id.imgBannerEight);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);


        // This listener is attached here rather than in setViewListener. Because startActivity is
        // not followed by finish(), this screen stays beneath RoomActivity.
        imgBannerEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdviceInformationActivity.this, RoomActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void setViewListener() {
        bannerAdContainer.setOnClickListener(this);
    }


    /**
     * Only bannerAdContainer is registered with this listener, so any click that reaches here
     * closes the screen without checking the id.
     */
    @Override
    public void onClick(View v) {
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
