/*
 * Shows a three-column grid of apps from SplashActivity.sdkAppDatalist through FmApater, where a
 * tap opens the app's store page. The static SplashActivity.isskip flag controls two things:
 * whether the skip link is visible and what back does. When the flag is true, skip clears it and
 * returns to a new FirstActivity, and back leaves normally. When it is false, back reveals the
 * backexitll panel, whose yes button opens ThanksActivity and finishes this screen while no hides
 * the panel again.
 */
package com.torlerel.livevideocallaround.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.helper.Appdata;
import com.torlerel.livevideocallaround.helper.FmApater;

import java.util.List;

public class SkipActivity extends AppCompatActivity {
    RecyclerView recycler;
    FmApater adapter;
    TextView skip, yestxt, notxt;
    FrameLayout backexitll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        AllIntertitial.loadAds(SkipActivity.this);
        AllIntertitial.showAds(SkipActivity.this);

        recycler = findViewById(R.id.recycler);
        skip = findViewById(R.id.textView2);
        backexitll = findViewById(R.id.backexitll);
        yestxt = findViewById(R.id.yestxt);
        notxt = findViewById(R.id.notxt);

        // The adapter is given the static SplashActivity.sdkAppDatalist directly, so it shows
        // whatever that list holds at this point.
        adapter = new FmApater(SkipActivity.this, SplashActivity.sdkAppDatalist);
        // With three columns, seven entries are laid out in rows of 3, 3 and 1.
        recycler.setLayoutManager(new GridLayoutManager(SkipActivity.this, 3));
        recycler.setAdapter(adapter);
        adapter.setonItemclicklistener(new FmApater.recyclerclick() {
            @Override
            public void onItemClick(int position, String packageName, List<Appdata> list) {
                String markt = "market://details?id=" + packageName;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(markt)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SkipActivity.this, "No app store is installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // When this screen is reached from FirstActivity's exit dialog, the flag is false, because
        // FirstActivity.onResume clears it, so the skip link stays hidden.
        if (SplashActivity.isskip) {
            skip.setVisibility(View.VISIBLE);
        } else {
            skip.setVisibility(View.GONE);
        }

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before FirstActivity is started, matching what
                // FirstActivity.onResume does.
                SplashActivity.isskip = false;

                Intent i = new Intent(SkipActivity.this, FirstActivity.class);
                startActivity(i);
                // finish removes this screen, so back from the new FirstActivity cannot return
                // here.
                finish();
            }
        });
        yestxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SkipActivity.this, ThanksActivity.class);
                startActivity(i);
                // yes is the exit path from the panel: ThanksActivity replaces this screen.
                finish();
            }
        });
        notxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the panel keeps the user on the grid.
                backexitll.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // When isskip is true, back leaves normally. When it is false, back never leaves; it only
        // shows the panel, and yes is the way out.
        if (SplashActivity.isskip) {
            super.onBackPressed();
        } else {
            backexitll.setVisibility(View.VISIBLE);
        }
    }

}
