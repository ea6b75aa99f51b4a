package com.torlerel.livevideocallaround.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.SdkServerProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not one of the tests: the SDK server of stubs/, then the app from
 * the manifest's launcher, through the splash to the grid, printing what a user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SdkServerProcess.start();
        System.out.println("Screen: SplashActivity, fetching the other apps and the live video address");
        SkipActivity grid = LaunchTest.launchToGrid(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: SkipActivity, other apps:");
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.cat_txt)).getText()
                    + " (" + ((TextView) row.findViewById(R.id.rattxt)).getText() + ")");
        }
    }
}
