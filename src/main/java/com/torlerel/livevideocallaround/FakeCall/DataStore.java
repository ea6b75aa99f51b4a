/*
 * Wraps the private "USER PREFS" preferences file and reads or writes one string entry stored
 * under the key isFirstTimeLoading.
 */
package com.torlerel.livevideocallaround.FakeCall;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStore {
    public static final String USER_PREFS = "USER PREFS";
    public String isFirstTimeLoading = "isFirstTimeLoading";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public DataStore(Context mContext) {
        appSharedPref = mContext.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        prefEditor = appSharedPref.edit();
    }

    public String getIsFirstTimeLoading() {
        // Returns "" when the entry was never written.
        return appSharedPref.getString(isFirstTimeLoading, "");
    }

    public void setIsFirstTimeLoading(String value) {
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here.
        prefEditor.putString(isFirstTimeLoading, value).commit();
    }

}
