package com.torlerel.livevideocallaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torlerel.livevideocallaround.FakeCall.ActivityCamera;
import com.torlerel.livevideocallaround.utills.AppPrefs;

import java.util.Random;

/**
 * The live video call: one of the Video_cnt videos at the Fake_video address that SplashActivity
 * stored, picked at random and played on the answered-call screen.
 */
public class RoomActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPrefs prefs = new AppPrefs(this);
        String url = prefs.getVideoUrl();
        if (url.isEmpty()) {
            Toast.makeText(this, "No live video call is available now", Toast.LENGTH_LONG).show();
        } else {
            int n = new Random().nextInt(prefs.getVideosize()) + 1;
            Intent intent = new Intent(this, ActivityCamera.class);
            intent.putExtra("videoPath", url + n + ".mp4");
            startActivity(intent);
        }
        finish();
    }
}
