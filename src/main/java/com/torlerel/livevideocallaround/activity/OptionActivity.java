/*
 * Shows a three-way menu. advice opens MainActivity, call opens RoomActivity, and fack opens
 * ActivityMain2, each stacked on this screen. Creation also requests and shows an interstitial,
 * places a large banner and starts playback of three Lottie animation views. The public static
 * f_call flag starts as true and is shared across the process.
 */
package com.torlerel.livevideocallaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.FakeCall.ActivityMain2;
import com.torlerel.livevideocallaround.R;

public class OptionActivity extends AppCompatActivity {
    RelativeLayout call,fack,advice;
    /**
     * Because it is static, the value belongs to the class rather than to any instance; creating a
     * new OptionActivity does not reset it.
     */
    public static boolean f_call=true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        advice=findViewById(R.id.advice);
        call=findViewById(R.id.call);
        fack=findViewById(R.id.fack);
        // The ad calls run before the click listeners are attached.
        AllIntertitial.loadAds(OptionActivity.this);
        AllIntertitial.showAds(OptionActivity.this);
        ImageView imgBannerLarge = findViewById(R.id.img_square);
        AllBannerAds.Large_Banner(OptionActivity.this, findViewById(R.id.MainContainer), imgBannerLarge);


        advice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(OptionActivity.this, MainActivity.class);
                startActivity(i);
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(OptionActivity.this, RoomActivity.class);
                startActivity(i);
            }
        });
        fack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ActivityMain2 comes from the FakeCall package; it is started like the other two
                // entries, with no extras.
                Intent i=new Intent(OptionActivity.this, ActivityMain2.class);
                startActivity(i);
            }
        });
        LottieAnimationView animationView1 = findViewById(R.id.lottie_view);
        // playAnimation is called on each of the three Lottie views in turn.
        animationView1.playAnimation();
        LottieAnimationView animationView2 = findViewById(R.id.lottie_view2);
        animationView2.playAnimation();
        LottieAnimationView animationView3 = findViewById(R.id.lottie_view3);
        animationView3.playAnimation();
    }
    @Override
    public void onBackPressed() {
        // Back uses the default behavior and returns to the screen that opened this one, usually
        // FirstActivity.
        super.onBackPressed();

    }
}
