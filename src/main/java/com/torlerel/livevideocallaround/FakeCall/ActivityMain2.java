/*
 * The home menu for the fake-call feature. On Android 6 and later, onCreate asks for permission to
 * write external storage. It also loads and shows an interstitial, fills a large banner, and wires
 * buttons to the call list (ActivityInstantCall), call scheduling (ActivityScheduleCall) and
 * adding a contact (ActivityAdd_Person). The layout's back button and the system back key both
 * just finish. The permission answer arrives in onRequestPermissionsResult, which only shows a
 * toast when access is refused.
 */
package com.torlerel.livevideocallaround.FakeCall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.utills.ConnectionDetector;

public class ActivityMain2 extends AppCompatActivity {

    private LinearLayout add_contact;
    private LinearLayout call_list;

    private ImageView ivBanner;
    ConnectionDetector connection;
    RelativeLayout adViewContainer;
    /**
     * Fields are set in declaration order, so FbInter copies AmInter and SpInter copies FbInter:
     * all three start false.
     */
    private Boolean AmInter = false;
    private Boolean FbInter = AmInter;
    private Boolean SpInter = FbInter;

    Context context;
    Activity activity;
    /**
     * Request code sent with the storage permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CONTACT = 111;
    FrameLayout MainContainer;
    ImageView img_square;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // The permission request is made before the ads and buttons are set up, but nothing below
        // waits for its answer.
        checkRunTimePermission();


        connection=new ConnectionDetector(this);
        activity = this;
        context = this;

        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);


        ImageView squareView=findViewById(R.id.img_square);

        // The banner goes into the MainContainer view, and the square image view is passed along
        // with it.
        AllBannerAds.Large_Banner(this,findViewById(R.id.MainContainer),squareView);

        add_contact = findViewById(R.id.add_contact);
        call_list = findViewById(R.id.call_list);

        call_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ActivityMain2.this, ActivityInstantCall.class);
                startActivity(intent);

            }
        });

        findViewById(R.id.schedulecall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ActivityMain2.this, ActivityScheduleCall.class);
                startActivity(intent);

            }
        });
        add_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityMain2.this, ActivityAdd_Person.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }



    /**
     * Below API 23 permissions are granted at install, so the runtime check runs only on M and
     * later, and the request is sent only when the permission is not already granted.
     */
    private void checkRunTimePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CONTACT);

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CONTACT:
                // An empty grantResults array, which the platform returns when the request is
                // interrupted, counts as a refusal and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "No Permissions ", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
