/*
 * Plays the video whose address arrives in the "videoPath" extra, in a full-screen window.
 * Playback starts as soon as the screen is created, and the screen finishes when the end-call
 * button is tapped.
 */
package com.torlerel.livevideocallaround.FakeCall;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlerel.livevideocallaround.R;

/**
 * The answered video call: plays the "videoPath" it is given full screen until the end button.
 */
public class ActivityCamera extends AppCompatActivity {
    VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag hides the status bar so the video fills the whole window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);
        videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        videoView.start();

        findViewById(R.id.endCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
