/*
 * A BaseActivity screen that leads to the advice, information and room screens. initialization
 * requests an interstitial, places a large banner, looks up views, gives call1 its own inline
 * listener and starts a blink animation on txtJoinLive and on the view bound as txtJoinVideo.
 * setViewListener registers this activity for the four banner images and the two join views, and
 * onClick sends each tap to its screen by view id. setViewListener needs the fields that
 * initialization assigns.
 */
package com.torlerel.livevideocallaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.utills.ConnectionDetector;

/**
 * Hub for the advice and information screens. Three different views here all open RoomActivity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout nativeAdContainer;
    private FrameLayout nativeAdContainerOne;
    private RelativeLayout bannerAdContainer;
    private ImageView imgBannerOne, imgBannerTwo, imgBannerThree, imgBannerFour;
    private TextView txtJoinLive;
    /**
     * txtJoinVideo is a RelativeLayout bound to R.id.call, and call1 is bound to R.id.call1.
     */
    RelativeLayout txtJoinVideo,call1;
    private ConnectionDetector connectionDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionDetector = new ConnectionDetector(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }


    @Override
    public void initialization() {

        AllIntertitial.loadAds(MainActivity.this);
        AllIntertitial.showAds(MainActivity.this);
        ImageView imgBannerLarge = findViewById(R.id.img_square);
        AllBannerAds.Large_Banner(MainActivity.this, findViewById(R.id.MainContainer), imgBannerLarge);

        imgBannerOne = findViewById(R.id.imgBannerOne);
        imgBannerTwo = findViewById(R.id.imgBannerTwo);
        imgBannerThree = findViewById(R.id.imgBannerThree);
        imgBannerFour = findViewById(R.id.imgBannerFour);
        txtJoinLive = findViewById(R.id.txtJoinLive);
        txtJoinVideo=findViewById(R.id.call);

        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        nativeAdContainerOne = findViewById(R.id.nativeAdContainerOne);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        ImageView image = findViewById(R.id.img);
        call1= findViewById(R.id.call1);

        // call1 gets its listener here, directly. setViewListener does not register call1, so its
        // taps go through this listener rather than onClick.
        call1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RoomActivity.class));

            }
        });
        // One Animation object is loaded from blink_animation and started on both join views.
        Animation blinkAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.blink_animation);

        txtJoinLive.startAnimation(blinkAnimation);
        txtJoinVideo.startAnimation(blinkAnimation);
    }


    @Override
    public void setViewListener() {
        // Each view registered here sends its taps to this activity's onClick, which tells them
        // apart by id.
        imgBannerOne.setOnClickListener(this);
        imgBannerTwo.setOnClickListener(this);
        imgBannerThree.setOnClickListener(this);
        imgBannerFour.setOnClickListener(this);
        txtJoinLive.setOnClickListener(this);
        txtJoinVideo.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // The switch uses R.id values as case labels. That compiles only while those ids are
        // compile-time constants, as they are in an application module.
        switch (view.getId()) {
            case R.id.imgBannerOne:
                // Each banner opens a different screen: One opens AdviceActivity, Two opens
                // AdviceInformationActivity, Three opens InformationActivity and Four opens
                // DetailsActivity. Each is stacked on top of this one.
                Intent intent = new Intent(MainActivity.this, AdviceActivity.class);
                startActivity(intent);
                break;
            case R.id.imgBannerTwo:
                Intent intentOne = new Intent(MainActivity.this, AdviceInformationActivity.class);
                startActivity(intentOne);
                break;
            case R.id.imgBannerThree:
                Intent intentTwo = new Intent(MainActivity.this, InformationActivity.class);
                startActivity(intentTwo);
                break;
            case R.id.imgBannerFour:
                Intent intentThree = new Intent(MainActivity.this, DetailsActivity.class);
                startActivity(intentThree);
                break;
            case R.id.txtJoinLive:
                Intent intentFour = new Intent(MainActivity.this, RoomActivity.class);
                startActivity(intentFour);
                break;
            // R.id.call is the view stored as txtJoinVideo. Like txtJoinLive, it leads to
            // RoomActivity.
            case R.id.call:
                Intent intentFive = new Intent(MainActivity.this, RoomActivity.class);
                startActivity(intentFive);
                break;
            // call1 is not registered with this listener in setViewListener.
            case R.id.call1:
                Intent intentOne1 = new Intent(MainActivity.this, RoomActivity.class);
                startActivity(intentOne1);

        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
