/*
 * Shows the second advice page with an ad banner and one image that opens RoomActivity. The
 * image's listener is an anonymous class set inside initialization, so setViewListener has nothing
 * to register. RoomActivity starts on top of this page, and this page stays on the back stack.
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

public class AdviceTwoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgFree, imgBannerEight;

    //banner ads//
    private RelativeLayout bannerAdContainer;
    private FrameLayout nativeAdContainer;
    private ConnectionDetector connectionDetector;


    @Override
    public int getContentView() {
        return R.layout.activity_advice_two;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionDetector = new ConnectionDetector(AdviceTwoActivity.this);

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


        imgBannerEight = findViewById(R.id.imgBannerEight);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);

        // The listener is set right after the view is bound. Because no finish() follows
        // startActivity, going back from RoomActivity lands on this page again.
        imgBannerEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdviceTwoActivity.this, RoomActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void setViewListener() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
