/*
 * Splash screen that, on creation, starts an interstitial load, resets the static isskip flag and
 * fires loadSdk. After 7 s it creates a "Fake Video Call" folder on external storage, opens
 * SkipActivity and finishes. loadSdk and loadData both fetch the same Json_Url. loadSdk fills the
 * static sdkAppDatalist from three arrays of the reply, and its finally block calls loadData,
 * which stores the video URL and count in AppPrefs. So loadData runs only once loadSdk has a
 * reply, a network error in loadSdk skips both steps, and the 7 s timer runs whether or not either
 * request has finished.
 */
package com.torlerel.livevideocallaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.helper.Appdata;
import com.torlerel.livevideocallaround.utills.AppPrefs;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static flag set to true by each splash creation and by ThanksActivity's yes button; it lives
     * for the whole process, not per activity.
     */
    public static boolean isskip = true;
    /**
     * Static and filled only by loadSdk, which clears it when a reply comes.
     */
    public static List<Appdata> sdkAppDatalist = new ArrayList<>();
    AppPrefs prefs;
    /**
     * One URL serves both requests, so the reply must hold the "All_hotlink", "Accountwise_App"
     * and "Cross_platform_data" arrays as well as the "json_data" object.
     */
    String Json_Url = "http://sdk.example/sdk/SDK-3/Web-services/Displayrecord.php?PackageName=com.torlerel.videocallaround&&DAId=2";
    /**
     * Made on the main thread, so the delayed runnable runs there; onDestroy drops its pending
     * messages.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AllIntertitial.loadAds(this);
        isskip = true;
        prefs = new AppPrefs(this);
        loadSdk();

        // Fires once after 7000 ms, independent of the network requests, which may still be in
        // flight or never answer.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fake Video Call");
                if (!file.exists()) {
                    file.mkdirs();
                }
                Intent intent = new Intent(SplashActivity.this, SkipActivity.class);
                startActivity(intent);
                finish();
            }
        }, 7000);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the 7 s opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Reads json_data.Fake_video and json_data.Video_cnt from a second fetch of Json_Url and saves
     * them. On any parse or network error the stored values stay as they were, so readers see
     * AppPrefs' defaults until one fetch succeeds.
     */
    public void loadData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Json_Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject data = jsonObject.getJSONObject("json_data");
                            Log.e("dkkjnnjnbokk", "onResponse: " + jsonObject.toString());
                            Log.e("dkkjnnjnbokk", "data: " + data.toString());
                            String url = data.getString("Fake_video");
                            // Video_cnt must be a string of decimal digits, e.g. "50"; anything
                            // else throws NumberFormatException, caught like a JSONException.
                            int size = Integer.parseInt(data.getString("Video_cnt"));
                            // Each setter commits at once, so the two values are written
                            // separately, URL first.
                            prefs.setVideoUrl(url);
                            prefs.setVideosize(size);
                        } catch (JSONException | NumberFormatException e) {
                            Log.e("sdsjidjsi", "onResponse: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ndfkdfdf", "onErrorResponse: " + error.getMessage());
            }
        });
        // A new queue is built on each call, one for loadSdk and one for loadData.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Rebuilds sdkAppDatalist from the reply: hotlink apps, then account apps, then cross-platform
     * apps, each entry taking AppName, Logo and PackageName.
     */
    public void loadSdk() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Json_Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Cleared before parsing, so if an array or field is missing, the
                            // JSONException leaves only the entries added before it.
                            sdkAppDatalist.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray hotlinks = jsonObject.getJSONArray("All_hotlink");
                            Log.e("dkkjnnjnbokk", "holinkarry: " + jsonObject.toString());
                            for (int i = 0; i < hotlinks.length(); i++) {
                                JSONObject jsonObject1 = hotlinks.getJSONObject(i);
                                Appdata dataR = new Appdata();
                                dataR.setAppName(jsonObject1.getString("AppName"));
                                dataR.setLogoUrl(jsonObject1.getString("Logo"));
                                dataR.setPackageName(jsonObject1.getString("PackageName"));
                                sdkAppDatalist.add(dataR);
                            }
                            Collections.shuffle(sdkAppDatalist);
                            JSONArray accountApps = jsonObject.getJSONArray("Accountwise_App");
                            for (int i = 0; i < accountApps.length(); i++) {
                                JSONObject jsonObject1 = accountApps.getJSONObject(i);
                                Appdata dataR = new Appdata();
                                dataR.setAppName(jsonObject1.getString("AppName"));
                                dataR.setLogoUrl(jsonObject1.getString("Logo"));
                                dataR.setPackageName(jsonObject1.getString("PackageName"));
                                sdkAppDatalist.add(dataR);
                            }
                            // Shuffles the hotlink and account entries together into one random
                            // order.
                            Collections.shuffle(sdkAppDatalist);
                            JSONArray crossPlatformApps = jsonObject.getJSONArray("Cross_platform_data");
                            Log.e("dkkjnnjnbokk", "crossplarry: " + jsonObject.toString());
                            for (int i = 0; i < crossPlatformApps.length(); i++) {
                                JSONObject jsonObject1 = crossPlatformApps.getJSONObject(i);
                                Appdata dataR = new Appdata();
                                dataR.setAppName(jsonObject1.getString("AppName"));
                                dataR.setLogoUrl(jsonObject1.getString("Logo"));
                                dataR.setPackageName(jsonObject1.getString("PackageName"));
                                sdkAppDatalist.add(dataR);
                            }
                            // Cross-platform entries were appended unshuffled, so reversing puts
                            // them first in reverse reply order; e.g. mixed entries A,C,B followed
                            // by X,Y become Y,X,B,C,A.
                            Collections.reverse(sdkAppDatalist);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Sits in finally, so loadData runs after a parsed or a malformed
                            // reply, but not after a network error, which goes to onErrorResponse
                            // instead.
                            loadData();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("sdkloaderror", "onErrorResponse: " + error.getMessage());
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

}
