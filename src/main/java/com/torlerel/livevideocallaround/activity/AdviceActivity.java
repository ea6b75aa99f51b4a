/*
 * Shows a menu screen with an ad banner and a blinking download label, and routes taps on three
 * image tiles to three advice screens. BaseActivity gets the layout from getContentView.
 * initialization looks up the views, and setViewListener then registers this activity as their
 * click listener, so setViewListener needs those fields to be assigned first. Each tap opens its
 * target and then finishes this screen, so going back from the target does not return here.
 */
package com.torlerel.livevideocallaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.R;

public class AdviceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The three tiles are bound in initialization, and onClick routes each one to a different
     * advice screen.
     */
    private ImageView imgBannerFive, imgBannerSix, imgBannerEight;
    private TextView txtJoinDownload;

    @Override
    public int getContentView() {
        return R.layout.activity_advice;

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
        // The banner helper receives this activity, the FrameLayout container and the square
        // ImageView found just above, so both ids must exist in activity_advice.
        AllBannerAds.Large_Banner(this, bannerContainer, addImageSquare);

        imgBannerFive = findViewById(R.id.imgBannerFive);
        imgBannerSix = findViewById(R.id.imgBannerSix);
        imgBannerEight = findViewById(R.id.imgBannerEight);
        txtJoinDownload = findViewById(R.id.txtJoinDownload);
        // blink_animation is loaded on every call to initialization and started on the label at
        // once.
        Animation blinkAnim = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        txtJoinDownload.startAnimation(blinkAnim);

    }

    @Override
    public void setViewListener() {

        imgBannerFive.setOnClickListener(this);
        imgBannerSix.setOnClickListener(this);
        imgBannerEight.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and only the three tiles are registered with this
        // listener. Each branch calls finish() after startActivity, which removes this screen from
        // the back stack.
        switch (v.getId()) {
            case R.id.imgBannerFive:
                Intent intentOne = new Intent(AdviceActivity.this, AdviceOneActivity.class);
                startActivity(intentOne);
                finish();

                break;
            case R.id.imgBannerSix:
                Intent intentTwo = new Intent(AdviceActivity.this, AdviceTwoActivity.class);
                startActivity(intentTwo);
                finish();
                break;
            case R.id.imgBannerEight:
                Intent intentThree = new Intent(AdviceActivity.this, AdviceThreeActivity.class);
                startActivity(intentThree);
                finish();


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
