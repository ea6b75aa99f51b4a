/*
 * Runs the launch path against the local stub server. The splash activity fetches an app list and
 * a video address, stores the address and the count in AppPrefs, and after 7 s of looper time
 * opens the grid. Volley replies arrive on the main looper, so waitFor alternates real sleeps with
 * looper idles until a visible effect appears. launchToGrid bundles this sequence for the tests
 * that need a filled grid or a stored address.
 */
package com.torlerel.livevideocallaround.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.SdkServerProcess;
import com.torlerel.livevideocallaround.FakeCall.ActivityCamera;
import com.torlerel.livevideocallaround.helper.Appdata;
import com.torlerel.livevideocallaround.utills.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The launch against the SDK server of stubs/, the grid, its exit mode, the live call. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The server starts once and later calls return at once; the static list is cleared
        // because it outlives a single test.
        SdkServerProcess.start();
        SplashActivity.sdkAppDatalist.clear();
    }

    /** Runs the main looper in real time until the condition holds, for Volley's replies. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of 20 ms, about 10 s in all; each round runs queued main-looper
        // work so that a finished request can deliver its reply.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Asserting again turns a timeout into a test failure instead of a silent return.
        assertTrue(condition.getAsBoolean());
    }

    /** The launcher of the manifest, through the splash's fetch and its 7 s, to the grid it opens. */
    static SkipActivity launchToGrid(Context app) throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        AppPrefs prefs = new AppPrefs(app);
        // The stored address is the sign that the fetch reply was handled; only then is the 7 s
        // delay advanced.
        waitFor(() -> !prefs.getVideoUrl().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(SkipActivity.class, next).setup().get();
    }

    private static List<String> names(List<Appdata> apps) {
        List<String> names = new ArrayList<>();
        for (Appdata data : apps) {
            names.add(data.getAppName());
        }
        return names;
    }

    @Test
    public void launchFillsTheListStoresTheVideoAddressAndOpensTheGrid() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash shows a single root view under the content frame.
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        AppPrefs prefs = new AppPrefs(app);
        waitFor(() -> !prefs.getVideoUrl().isEmpty());

        // Cross_platform_data last, then reversed; the other two lists shuffled, without the asking package
        List<String> names = names(SplashActivity.sdkAppDatalist);
        // Only the first two positions have a fixed order; the other four are compared as a set
        // because their order varies from run to run.
        assertEquals(Arrays.asList("Flash Light", "Photo Frames"), names.subList(0, 2));
        assertEquals(new HashSet<>(Arrays.asList("Daily Notes", "Pocket Weather", "Quick Scanner", "Step Counter")),
                new HashSet<>(names.subList(2, names.size())));
        assertEquals(6, names.size());
        // The address and the count of 3 come from the server reply; RoomActivity later picks a
        // number from 1 to 3 from this count.
        assertEquals("http://sdk.example/videos/", prefs.getVideoUrl());
        assertEquals(3, prefs.getVideosize());

        // A reply without json_data keeps what is stored
        splash.Json_Url = splash.Json_Url.replace("com.torlerel.videocallaround", "com.example.unknown");
        splash.loadData();
        // An entry under that log tag marks the reply as handled, since the stored values must
        // stay unchanged and cannot signal it.
        waitFor(() -> !ShadowLog.getLogsForTag("sdsjidjsi").isEmpty());
        assertEquals("http://sdk.example/videos/", prefs.getVideoUrl());
        assertEquals(3, prefs.getVideosize());
        // and so does one whose Video_cnt is not a number
        splash.Json_Url = splash.Json_Url.replace("com.example.unknown", "com.example.badcount");
        splash.loadData();
        // Two entries mean the second reply was handled too.
        waitFor(() -> ShadowLog.getLogsForTag("sdsjidjsi").size() == 2);
        assertEquals(3, prefs.getVideosize());

        // Looper time stands still during the real-time waits, so the 7 s delay counts from setup:
        // at 6 s nothing has started, and at 6 + 1 = 7 s the grid does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SkipActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsTheFetchedAppsOpensTheirStorePageAndSkipsHome() throws Exception {
        SkipActivity grid = launchToGrid(app);
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the recycler has laid out all six rows, one per fetched app.
        assertEquals(6, recycler.getChildCount());
        for (int i = 0; i < 6; i++) {
            View row = recycler.getChildAt(i);
            assertEquals(SplashActivity.sdkAppDatalist.get(i).getAppName(), ((TextView) row.findViewById(R.id.cat_txt)).getText().toString());
            // Ratings show as 4.0 to 4.8, with one digit after the point.
            assertTrue(((TextView) row.findViewById(R.id.rattxt)).getText().toString().matches("4\\.[0-8]"));
        }
        recycler.getChildAt(1).performClick();
        // A tap starts the market URI for the package of the tapped row.
        assertEquals("market://details?id=" + SplashActivity.sdkAppDatalist.get(1).getPackageName(),
                shadowOf(grid).getNextStartedActivity().getDataString());
        // A tap before the rows are laid out again has no position and opens nothing
        recycler.getChildAt(0).performClick();
        assertEquals(null, shadowOf(grid).getNextStartedActivity());

        TextView skip = grid.findViewById(R.id.textView2);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        // In normal mode, skipping opens FirstActivity, finishes the grid and leaves isskip false,
        // which puts later grids in exit mode.
        assertEquals(FirstActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
        assertTrue(!SplashActivity.isskip);
    }

    @Test
    public void exitModeHidesSkipAndBackAsksBeforeThanks() {
        // isskip is static, so setting it here decides the mode of the next grid built.
        SplashActivity.isskip = false;
        SkipActivity grid = Robolectric.buildActivity(SkipActivity.class).setup().get();
        View overlay = grid.findViewById(R.id.backexitll);
        assertEquals(View.GONE, grid.findViewById(R.id.textView2).getVisibility());
        // In exit mode, back shows the confirm overlay instead of finishing; "no" hides it, while
        // "yes" opens ThanksActivity and finishes.
        grid.onBackPressed();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(!grid.isFinishing());
        grid.findViewById(R.id.notxt).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        grid.onBackPressed();
        grid.findViewById(R.id.yestxt).performClick();
        assertEquals(ThanksActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void liveCallPlaysAFetchedVideoOrSaysThereIsNone() throws Exception {
        // Before any fetch the stored address is empty, so the screen only shows a toast and
        // finishes.
        RoomActivity none = Robolectric.buildActivity(RoomActivity.class).setup().get();
        assertEquals("No live video call is available now", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
        assertEquals(null, shadowOf(none).getNextStartedActivity());

        launchToGrid(app);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class).setup().get();
        Intent call = shadowOf(room).getNextStartedActivity();
        assertEquals(ActivityCamera.class.getName(), call.getComponent().getClassName());
        // With a count of 3, nextInt(3) gives 0 to 2 and the +1 makes it 1 to 3, so the path ends
        // in 1.mp4, 2.mp4 or 3.mp4.
        assertTrue(call.getStringExtra("videoPath").matches("http://sdk\\.example/videos/[123]\\.mp4"));
        assertTrue(room.isFinishing());
    }
}
