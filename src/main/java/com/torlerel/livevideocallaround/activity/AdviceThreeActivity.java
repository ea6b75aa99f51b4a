/*
 * Shows the last advice page. It calls the interstitial helpers and fills the large banner, but
 * has no click targets, so setViewListener is empty and the page offers no navigation of its own.
 */
package com.torlerel.livevideocallaround.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.R;

public class AdviceThreeActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_advice_three;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initialization() {

        /*---Intertitial---*/
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        /*---Banner---*/
        ImageView addImageSquare = findViewById(R.id.img_square);
        FrameLayout bannerContainer = findViewById(R.id.MainContainer);
        // The banner container and the square image are looked up in activity_advice_three, and
        // the helper receives both along with this activity.
        AllBannerAds.Large_Banner(this, bannerContainer, addImageSquare);


    }

    @Override
    public void setViewListener() {


    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
