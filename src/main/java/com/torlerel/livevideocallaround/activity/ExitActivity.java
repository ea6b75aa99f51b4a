/*
 * Shows an exit screen with a three-column grid of other apps and a confirm button that closes the
 * whole task. Unlike the other screens, it extends AppCompatActivity directly and does its own
 * setup in onCreate. The setup binds the views, attaches the button listener, fills the app list
 * and then hands that list to the adapter.
 */
package com.torlerel.livevideocallaround.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.utills.CommonAllApp;
import com.torlerel.livevideocallaround.utills.MoreAppBannerAdapter;

import java.util.ArrayList;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView vertical;
    /**
     * The list is created at its declaration, so addData can append to it at once. setData then
     * passes it to the adapter.
     */
    ArrayList<CommonAllApp> allApps = new ArrayList<>();
    Button btnYes;
    FrameLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);


        // addData runs before setData, so the list already holds its three entries when the
        // adapter is created.
        init();
        setListener();
        addData();
        setData();
    }

    private void setListener() {
        btnYes.setOnClickListener(this);
    }

    private void init() {
        vertical = findViewById(R.id.vertical);
        btnYes = findViewById(R.id.btnYes);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
    }

    private void setData() {
        MoreAppBannerAdapter adapter = new MoreAppBannerAdapter(allApps, this);
        // The grid has three columns, so the three entries fill exactly one row.
        vertical.setLayoutManager(new GridLayoutManager(this, 3));
        vertical.setAdapter(adapter);
    }

    private void addData() {

        // Each entry passes a title string, a package-style id and a drawable resource to
        // CommonAllApp's constructor, in that order.
        allApps.add(new CommonAllApp("Guide For Voter id 2019", "com.sampleapps.guideforvoterid", R.drawable.add1));
        allApps.add(new CommonAllApp("Video Call Advice and Fake Video Call ", "com.sampleappsinc.videocall", R.drawable.add2));
        allApps.add(new CommonAllApp(" Video Call Advice and Live Chat with Video Call ", "com.sampleapps.videocall.advice", R.drawable.add3));


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnYes:
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, so the app exits instead of returning to an earlier screen.
                finishAffinity();
                break;
        }
    }
}
