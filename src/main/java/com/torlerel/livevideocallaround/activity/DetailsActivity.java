/*
 * Shows a details hub with an ad banner and three image tiles, each opening a different screen: a
 * details page, an information page or another details page. initialization binds the tiles and
 * the other views, and setViewListener then registers this activity as their click listener, so it
 * needs initialization to have run. The targets are started without finishing this screen, so back
 * returns to the hub.
 */
package com.torlerel.livevideocallaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.utills.ConnectionDetector;

public class DetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * imgBannerTwo, imgBannerFour and imgBannerEight are the tiles that onClick routes.
     */
    private ImageView imgFree, imgBannerFour, imgBannerTwo, imgBannerEight;

    //banner ads//
    private RelativeLayout bannerAdContainer;
    private FrameLayout nativeAdContainer, nativeAdContainerOne;
    private ConnectionDetector connectionDetector;
    private TextView txtJoinDownload;


    @Override
    public int getContentView() {
        return R.layout.activity_details;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionDetector = new ConnectionDetector(DetailsActivity.this);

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

        imgBannerFour = findViewById(R.id.imgBannerFour);
        imgBannerTwo = findViewById(R.id.imgBannerTwo);
        imgBannerEight = findViewById(R.id.imgBannerEight);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        nativeAdContainerOne = findViewById(R.id.nativeAdContainerOne);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);


        // The label is bound here, but unlike in AdviceActivity no animation is started on it.
        txtJoinDownload = findViewById(R.id.txtJoinDownload);

    }


    @Override
    public void setViewListener() {
        imgBannerFour.setOnClickListener(this);
        imgBannerTwo.setOnClickListener(this);
        imgBannerEight.setOnClickListener(this);
    }

    /**
     * imgBannerTwo opens DetailsOneActivity, imgBannerFour opens InformationOneActivity and
     * imgBannerEight opens DetailsTwoActivity. Each case breaks, so one tap starts exactly one
     * screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBannerTwo:
                Intent intentTwo = new Intent(DetailsActivity.this, DetailsOneActivity.class);
                startActivity(intentTwo);
                break;
            case R.id.imgBannerFour:
                Intent intentThree = new Intent(DetailsActivity.this, InformationOneActivity.class);
                startActivity(intentThree);
                break;


            case R.id.imgBannerEight:
                Intent intentFour = new Intent(DetailsActivity.this, DetailsTwoActivity.class);
                startActivity(intentFour);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
