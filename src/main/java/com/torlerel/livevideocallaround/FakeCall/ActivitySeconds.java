/*
 * Shows one contact from Intent extras, lets the user pick a delay on a circular seek bar, and
 * arms a one-shot alarm that fires MyBroadcastReceiver after that many seconds. The delay is kept
 * only as the text of sec: the seek-bar listener writes progress plus two there, and startAlert
 * parses it back. After arming, the screen sends the user to the home screen and finishes. Delete
 * removes matching rows through DatabaseHandler, and onDestroy closes the helper.
 */
package com.torlerel.livevideocallaround.FakeCall;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.FakeCall.Receiver.MyBroadcastReceiver;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.utills.ConnectionDetector;
import com.bumptech.glide.Glide;
import com.github.stefanodp91.android.circularseekbar.CircularSeekBar;
import com.github.stefanodp91.android.circularseekbar.OnCircularSeekBarChangeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class ActivitySeconds extends Activity {
    TextView sec, sname;
    /**
     * Set once to true and sent as the "call" extra with every alarm from this screen.
     */
    boolean callFlag = true;
    private TextView numbertext;
    int imageId, position;
    String contactNumber, contactName, videoPath;
    private String image_path;
    DatabaseHandler databaseHandler;
    SQLiteDatabase sqLiteDatabase;
    CircleImageView userImage;
    Context context;
    Activity activity;
    ConnectionDetector connection;
    ImageView backButton, deleteButton, videoCallButton;
    Button editButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seconds);
        connection = new ConnectionDetector(this);
        activity = ActivitySeconds.this;
        context = ActivitySeconds.this;


        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        ImageView img_square = findViewById(R.id.img_square);
        FrameLayout MainContainer = findViewById(R.id.MainContainer);
        AllBannerAds.Small_Banner(this, MainContainer, img_square);
        databaseHandler = new DatabaseHandler(ActivitySeconds.this);
        sqLiteDatabase = databaseHandler.getWritableDatabase();

        imageId = getIntent().getIntExtra("imageid", 20);
        // Extras come from the keys "name" and "number". A missing extra leaves the field null.
        contactName = getIntent().getStringExtra(DatabaseHandler.name);
        contactNumber = getIntent().getStringExtra(DatabaseHandler.number);
        image_path = getIntent().getStringExtra("path");
        // Row index from the list screen, 0 when absent; it is forwarded unchanged to the
        // receiver.
        position = getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");
        userImage = findViewById(R.id.user);

        videoCallButton = findViewById(R.id.videoCall);
        sname = findViewById(R.id.sname);
        numbertext = findViewById(R.id.snumber);
        sec = findViewById(R.id.sec);
        backButton = findViewById(R.id.back);
        editButton = findViewById(R.id.edit);
        deleteButton = findViewById(R.id.delete);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every row whose number and name both match, so duplicate rows saved with
                // the same pair are all deleted.
                databaseHandler.deleteEntry(contactNumber, contactName);
                finish();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        videoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAlert();
            }
        });

        CircularSeekBar seekBar = findViewById(R.id.seekBar1);

        Log.e("skkk", "onCreate:111 " + image_path);

        // Glide loads the stored image path into the round view without blocking this method.
        Glide.with(context).load(image_path).into(userImage);
        sname.setText(contactName);
        numbertext.setText(contactNumber);
        seekBar.setOnRoundedSeekChangeListener(new OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChange(CircularSeekBar view, float newProgress) {

                // The cast truncates the float progress, then adds two. For example, progress 0
                // shows "2" and progress 10.7 shows "12".
                sec.setText(String.valueOf((int) (newProgress) + 2));
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }
        });
    }

    public void startAlert() {
        // Integer.parseInt throws if sec holds anything but a whole number, so sec must only ever
        // contain digits.
        int seconds = Integer.parseInt(sec.getText().toString());
        // Seconds become milliseconds for the alarm time. For example, 12 seconds gives a delay of
        // 12000.
        int delay = seconds * 1000;
        Intent intent = new Intent(this, MyBroadcastReceiver.class);
        intent.putExtra(DatabaseHandler.name, contactName);
        intent.putExtra(DatabaseHandler.number, contactNumber);
        intent.putExtra("call", callFlag);
        intent.putExtra("position", position);
        intent.putExtra("videoPath", videoPath);

        // requireNonNull fails at once if the alarm service is unavailable, rather than later at
        // the set call.
        AlarmManager alarmManager = (AlarmManager) Objects.requireNonNull(this.getSystemService(ALARM_SERVICE));

        // RTC_WAKEUP wakes the device at that wall-clock time. The request code and target match
        // ActivitySet_Schedule, and intent extras do not make two PendingIntents distinct, so
        // arming here replaces an alarm armed there; FLAG_UPDATE_CURRENT gives it this call's extras.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, PendingIntent.getBroadcast(this.getApplicationContext(), 234324243, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        Toast.makeText(this, "Call set in " + seconds + " seconds", Toast.LENGTH_LONG).show();
        // Opens the launcher home screen in a new task, so the call can arrive while the app is in
        // the background.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        // Finishing removes this screen, so it is not shown again when the app returns.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Closing the helper releases the database opened in onCreate. The helper is created only
        // there, so onCreate must have run first.
        databaseHandler.close();
        super.onDestroy();
    }
}
