/*
 * A BaseActivity screen that shows ads and leads on to RoomActivity. initialization requests an
 * interstitial, places a large banner in MainContainer and attaches an inline click listener to
 * imgBannerEight that starts RoomActivity. The setViewListener hook and the onClick method
 * required by View.OnClickListener have empty bodies, so the only navigation is through that
 * inline listener. Back keeps the default behavior and returns to the previous screen.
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

public class InformationOneActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout nativeAdContainer;
    private RelativeLayout bannerAdContainer;
    private ImageView imgBannerEight, imgFree;
    private ConnectionDetector connectionDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionDetector = new ConnectionDetector(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_information_one;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void initialization() {
        // Looked up before the ad calls, but none of the calls below uses it.
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        AllIntertitial.loadAds(InformationOneActivity.this);
        AllIntertitial.showAds(InformationOneActivity.this);
        ImageView imgBannerLarge = findViewById(R.id.img_square);
        // The large banner is placed in MainContainer with img_square, matching the ids used by
        // the other screens.
        AllBannerAds.Large_Banner(InformationOneActivity.this, findViewById(R.id.MainContainer), imgBannerLarge);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        imgBannerEight = findViewById(R.id.imgBannerEight);
        // The tap is handled by this inline listener, attached during initialization, rather than
        // by the class's own onClick.
        imgBannerEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InformationOneActivity.this, RoomActivity.class);
                // RoomActivity is stacked on top without finishing, so back returns here.
                startActivity(intent);
            }
        });
    }


    @Override
    public void setViewListener() {
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
