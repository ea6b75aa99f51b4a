package com.torlerel.livevideocallaround.utills;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private "USER PREFS" file, with one editor shared by all setters of an instance.
 */
public class AppPrefs {

    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public String
            isFirstTime = "isFirstTime", vidourl = "videourl", vidosize = "videosize";



    public AppPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    public int getVideosize() {
        // Returns 50 until setVideosize has stored a value.
        return appSharedPref.getInt(vidosize,50);
    }

    public void setVideosize(int userId) {
        // commit writes synchronously on the calling thread; Volley listeners call it on the main
        // thread.
        prefEditor.putInt(vidosize, userId).commit();
    }


    public String getVideoUrl() {
        // An empty string means no URL has been stored yet.
        return appSharedPref.getString(vidourl,"");
    }

    public void setVideoUrl(String userId) {
        prefEditor.putString(vidourl, userId).commit();
    }

    public String getisFirstTime() {
        return appSharedPref.getString(isFirstTime,"");
    }

    public void setisFirstTime(String userId) {
        prefEditor.putString(isFirstTime, userId).commit();
    }




}
