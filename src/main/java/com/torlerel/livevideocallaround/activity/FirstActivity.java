/*
 * Runs the start screen. On creation it loads and shows an interstitial through AllIntertitial and
 * puts a large banner into MainContainer, then wires three image buttons: share sends a plain-text
 * ACTION_SEND through a chooser, rate opens rateDialog, and start opens OptionActivity. Back is
 * intercepted to show an exit dialog with its own banner. The dialog's yes button moves to
 * SkipActivity and closes this screen, and its rate button opens the store page. onResume clears
 * the static SplashActivity.isskip flag, which SkipActivity reads to decide whether to show its
 * skip link and how its back key behaves.
 */
package com.torlerel.livevideocallaround.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.R;

public class FirstActivity extends AppCompatActivity {

    ImageView imgShare, imgRate, startimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // The load request is made before the show request, the same pair that every screen here
        // runs when it is set up.
        AllIntertitial.loadAds(FirstActivity.this);
        AllIntertitial.showAds(FirstActivity.this);

        ImageView imgLarge = findViewById(R.id.img_square);
        // The banner receives the MainContainer frame and the img_square image from the activity
        // layout; the exit dialog later passes its own views with the same ids.
        AllBannerAds.Large_Banner(FirstActivity.this, findViewById(R.id.MainContainer), imgLarge);
        imgShare = findViewById(R.id.imgShare);
        imgRate = findViewById(R.id.imgRate);
        startimg = findViewById(R.id.startimg);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The link is built from getPackageName(), so for a package name a.b the shared
                // text ends with details?id=a.b.
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());

                // createChooser shows the app picker every time instead of using a default share
                // target.
                startActivity(Intent.createChooser(sendIntent, "Share App using"));
            }
        });
        imgRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialog();
            }
        });
        startimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OptionActivity is pushed on top without finishing, so back from there returns to
                // this screen.
                Intent ij = new Intent(FirstActivity.this, OptionActivity.class);
                startActivity(ij);

            }
        });


    }

    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(FirstActivity.this, R.style.traparentdialog);
        View dialog = LayoutInflater.from(FirstActivity.this).inflate(R.layout.exitdialog, null);
        builder.setView(dialog);
        final AlertDialog alertDialog = builder.create();
        // The dialog is shown before its buttons are looked up; the lookups go through the
        // inflated view, so they find the buttons either way.
        alertDialog.show();
        TextView yes = dialog.findViewById(R.id.yes);
        TextView no = dialog.findViewById(R.id.no);
        TextView rate = dialog.findViewById(R.id.rate);

        ImageView imgBannerLarge = dialog.findViewById(R.id.img_square);
        FrameLayout largeAdsContainer = dialog.findViewById(R.id.MainContainer);
        // These views belong to the inflated exit layout, separate from the activity's own
        // img_square and MainContainer.
        AllBannerAds.Large_Banner(FirstActivity.this, largeAdsContainer, imgBannerLarge);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ij = new Intent(FirstActivity.this, SkipActivity.class);
                startActivity(ij);
                // Calling finish after the start removes this screen from the back stack.
                // SkipActivity can only return here by starting a new FirstActivity.
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the store is launched, so it is already gone when
                // the user comes back.
                alertDialog.dismiss();

                String id = getPackageName();
                // The market scheme needs an installed store app. If none can handle it,
                // startActivity throws ActivityNotFoundException, and the catch turns that into a
                // toast instead of a crash.
                Intent playstore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
                try {
                    startActivity(playstore);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FirstActivity.this, "No app store is installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, so any SkipActivity opened from the exit
        // dialog sees isskip as false: it hides its skip link and shows its exit panel on back.
        SplashActivity.isskip = false;

    }

    /**
     * Shows the rate prompt. later only dismisses it, and submit opens the same store URI, with
     * the same missing-store toast, as the exit dialog's rate button.
     */
    public void rateDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(FirstActivity.this, R.style.traparentdialog);
        View dialog = LayoutInflater.from(FirstActivity.this).inflate(R.layout.item_rate, null);
        builder.setView(dialog);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        TextView later = dialog.findViewById(R.id.later);
        TextView submit = dialog.findViewById(R.id.submit);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                String id = getPackageName();
                Intent playstore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
                try {
                    startActivity(playstore);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FirstActivity.this, "No app store is installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
