/*
 * Thank-you screen that calls AllIntertitial.loadAds and then showAds on opening, and fills a
 * large banner into MainContainer with house_ad_iv passed alongside. It offers three exits. The
 * rate text opens the store page for this app's own package, yes sets SplashActivity.isskip and
 * finishes back to the previous activity, and close opens FirstActivity and finishes. Back is
 * disabled, so these are the only ways out.
 */
package com.torlerel.livevideocallaround.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.R;

public class ThanksActivity extends AppCompatActivity {
    LinearLayout yesll, closell;
    TextView ratetxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);
        ImageView house_ad_iv = findViewById(R.id.img_square);
        FrameLayout adContainerView = findViewById(R.id.MainContainer);
        AllBannerAds.Large_Banner(this,adContainerView,house_ad_iv);
        yesll = findViewById(R.id.yesll);
        closell = findViewById(R.id.closell);
        ratetxt = findViewById(R.id.ratetxt);
        ratetxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = getPackageName();
                try {
                    // A market: URI needs an app that handles it; without one,
                    // ActivityNotFoundException is caught and a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ThanksActivity.this, "No app store is installed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        yesll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.isskip = true;
                finish();
            }
        });

        closell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ThanksActivity.this, FirstActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Empty body with no super call, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
