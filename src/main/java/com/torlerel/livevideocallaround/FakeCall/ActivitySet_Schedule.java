/*
 * Shows one contact from Intent extras and schedules its call for a clock time chosen in a
 * TimePickerDialog, instead of after a delay. The listener stores the pick in dateAndTime, the
 * label button shows it, and startAlert arms the alarm at dateAndTime's millis. If no time is
 * picked, dateAndTime still holds the moment the activity was created, and AlarmManager fires an
 * alarm whose time has passed straight away. After arming, the screen opens the home screen and
 * finishes. Delete removes matching rows through DatabaseHandler.
 */
package com.torlerel.livevideocallaround.FakeCall;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.FakeCall.Receiver.MyBroadcastReceiver;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.utills.ConnectionDetector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.util.Calendar;

public class ActivitySet_Schedule extends Activity {

    DatabaseHandler databaseHandler;
    SQLiteDatabase sqLiteDatabase;
    Context context;
    Activity activity;
    int imageid, position;
    String name, number, videoPath;
    private TextView numbertext;
    CircleImageView userImage;
    TextView sec, sname;
    ImageView back, delete, videoCall, img_square;
    Button edit;
    private String image_path;
    /**
     * Always true here; sent to the receiver as the "call" extra.
     */
    boolean callFlag = true;
    ConnectionDetector connection;
    FrameLayout MainContainer;
    TextView btn;
    /**
     * Captured when the activity is created. The picker sets it to the next time of day it gives,
     * with the seconds and milliseconds of the moment of the pick.
     */
    Calendar dateAndTime = Calendar.getInstance();
    /**
     * Date-and-time format for the default locale, used only for the button label.
     */
    DateFormat fmtDateAndTime = DateFormat.getDateTimeInstance();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set__schedule);
        connection = new ConnectionDetector(this);
        activity = ActivitySet_Schedule.this;
        context = ActivitySet_Schedule.this;

        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        img_square = findViewById(R.id.img_square);
        MainContainer = findViewById(R.id.MainContainer);
        AllBannerAds.Small_Banner(this, MainContainer, img_square);
        databaseHandler = new DatabaseHandler(ActivitySet_Schedule.this);
        sqLiteDatabase = databaseHandler.getWritableDatabase();
        imageid = getIntent().getIntExtra("imageid", 20);
        name = getIntent().getStringExtra(DatabaseHandler.name);
        // Extras are read with the same constants the list screen used to write them, so both
        // sides must keep those keys.
        number = getIntent().getStringExtra(DatabaseHandler.number);
        image_path = getIntent().getStringExtra("path");
        // Defaults to 0 when the list screen sends no index.
        position = getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");
        userImage = findViewById(R.id.userrpo);
        videoCall = findViewById(R.id.videoCall);
        sname = findViewById(R.id.sname);
        numbertext = findViewById(R.id.snumber);
        sec = findViewById(R.id.sec);
        back = findViewById(R.id.back);
        edit = findViewById(R.id.edit);
        delete = findViewById(R.id.delete);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every row that matches both the number and the name passed in, including
                // duplicates.
                databaseHandler.deleteEntry(number, name);
                finish();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAlert();
            }
        });

        Log.e("skkk", "onCreate:222 " + image_path);

        // The "path" extra must be present, because Uri.parse does not accept null.
        userImage.setImageURI(Uri.parse(image_path));

        sname.setText(name);
        numbertext.setText(number);
        btn = findViewById(R.id.timeBtn);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at dateAndTime's hour and minute in 24-hour mode, so reopening
                // it shows the last pick or the creation time.
                new TimePickerDialog(ActivitySet_Schedule.this, timeSetListener,
                        dateAndTime.get(Calendar.HOUR_OF_DAY),
                        dateAndTime.get(Calendar.MINUTE), true)
                        .show();
            }
        });

    }

    /**
     * Sets hour and minute on today's date. A time earlier than now moves to tomorrow, e.g.
     * picking 08:00 at 09:30 gives 08:00 of the next day.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            Calendar now = Calendar.getInstance();
            // Copying now first takes the date, seconds and milliseconds from the moment of the
            // pick, not from when the activity was created.
            dateAndTime.setTimeInMillis(now.getTimeInMillis());
            dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateAndTime.set(Calendar.MINUTE, minute);
            // Picking the current minute gives a time equal to now, not before it. For example, at
            // 09:30:15 picking 09:30 stays today and is due at once.
            if (dateAndTime.before(now)) {
                dateAndTime.add(Calendar.DAY_OF_MONTH, 1);
            }
            // The label is the only on-screen record of the pick; startAlert reads dateAndTime
            // itself.
            btn.setText(fmtDateAndTime.format(dateAndTime.getTime()));
        }
    };


    public void startAlert() {
        Intent intent = new Intent(this, MyBroadcastReceiver.class);
        intent.putExtra(DatabaseHandler.name, name);
        intent.putExtra(DatabaseHandler.number, number);
        intent.putExtra("call", callFlag);
        intent.putExtra("position", position);
        intent.putExtra("videoPath", videoPath);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The request code and receiver match ActivitySeconds, so only one pending call alarm
        // exists across both screens; FLAG_UPDATE_CURRENT gives it this call's extras.
        alarmManager.set(AlarmManager.RTC_WAKEUP, dateAndTime.getTimeInMillis(), PendingIntent.getBroadcast(this.getApplicationContext(),
                234324243, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Sends the user to the launcher so the alarm fires with the app in the background.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startActivity(startMain);
        // Finishing removes this screen from the back stack.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Closes the helper created in onCreate, releasing its database before the activity goes.
        databaseHandler.close();
        super.onDestroy();
    }
}
