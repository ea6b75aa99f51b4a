/*
 * Wraps a private SharedPreferences file named "USER PREFS" that holds the video URL, the video
 * count and a first-time marker. One editor made in the constructor serves all setters, and each
 * setter commits synchronously. Getters fall back to 50 for the count and to an empty string for
 * the URL and the marker.
 */
package com.torlerel.livevideocallaround.utills;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public String
            isFirstTime = "isFirstTime", videoUrl = "videourl", videoSize = "videosize";



    public AppPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    public int getVideosize() {
        return appSharedPref.getInt(videoSize,50);
    }

    public void setVideosize(int size) {
        prefEditor.putInt(videoSize, size).commit();
    }


    public String getVideoUrl() {
        return appSharedPref.getString(videoUrl,"");
    }

    public void setVideoUrl(String url) {
        prefEditor.putString(videoUrl, url).commit();
    }

    public String getisFirstTime() {
        return appSharedPref.getString(isFirstTime,"");
    }

    public void setisFirstTime(String value) {
        prefEditor.putString(isFirstTime, value).commit();
    }




}
