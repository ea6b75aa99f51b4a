package com.torlerel.livevideocallaround.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screens built on hooks: onCreate sets the layout from getContentView, then runs initialization,
 * which looks up the views, then setViewListener, which registers their listeners.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initialization();
        setViewListener();
    }

    public abstract int getContentView();

    public abstract void initialization();

    public abstract void setViewListener();
}
