/*
 * Robolectric tests that open each screen of the app, tap its controls and check where each tap
 * leads. The next helper reads a tap's result: it takes the following intent that the screen
 * started and gives its target class name or, for a link with no component such as the store page,
 * its data string. assertOpens runs a table of view ids and expected screens through next, and tap
 * presses a button inside the latest dialog shown. Some tests also check isShowing and
 * isFinishing, to tell a closed dialog or a closing screen from one that stays open.
 */
package com.torlerel.livevideocallaround.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torlerel.livevideocallaround.FakeCall.ActivityMain2;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.utills.SampleSlide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each screen's controls open what the code names. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The data string that every rate button is expected to start, read back through next.
     */
    private static final String STORE = "market://details?id=com.torlerel.livevideocallaround";

    /**
     * setup() runs the activity through create, start and resume, so its layout and click
     * listeners exist before get() hands it back.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so repeated
     * calls read the screen's starts in order; if nothing was started it gives null and the next
     * line throws, which fails the test.
     */
    private static String next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** Rows of a view id and the screen that a tap on it opens. */
    private static void assertOpens(Activity from, Object... rows) {
        // Rows come in pairs, so an odd count throws on rows[i + 1]; for example (R.id.advice,
        // MainActivity.class) clicks advice and expects the full name of MainActivity.
        for (int i = 0; i < rows.length; i += 2) {
            from.findViewById((Integer) rows[i]).performClick();
            assertEquals(((Class<?>) rows[i + 1]).getName(), next(from));
        }
    }

    /**
     * Looks the id up in the dialog's own window rather than the activity's, since the dialog's
     * buttons are not in the screen's layout.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void homeSharesRatesAndStarts() {
        FirstActivity home = open(FirstActivity.class);
        home.findViewById(R.id.imgShare).performClick();
        // Share goes through a chooser, so the SEND intent is the chooser's EXTRA_INTENT rather
        // than the started intent itself.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.torlerel.livevideocallaround"));

        home.findViewById(R.id.imgRate).performClick();
        // The rate dialog is opened twice: later must only close it, and a fresh one from the
        // second tap must open the store.
        Dialog rate = ShadowDialog.getLatestDialog();
        tap(rate, R.id.later);
        assertFalse(rate.isShowing());
        home.findViewById(R.id.imgRate).performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.submit);
        assertEquals(STORE, next(home));
        assertOpens(home, R.id.startimg, OptionActivity.class);
    }

    @Test
    public void homeBackAsksBeforeLeavingForTheExitGrid() {
        FirstActivity home = open(FirstActivity.class);
        // Opening the home screen leaves this static flag false; the yes button on ThanksActivity
        // is what sets it, as thanksRatesClosesAndIgnoresBack checks.
        assertFalse(SplashActivity.isskip);
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        tap(exit, R.id.no);
        assertFalse(exit.isShowing());
        // Each back press shows a new exit dialog, read again through getLatestDialog: rate opens
        // the store but keeps home open, and only yes opens SkipActivity and finishes home.
        home.onBackPressed();
        tap(ShadowDialog.getLatestDialog(), R.id.rate);
        assertEquals(STORE, next(home));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        tap(ShadowDialog.getLatestDialog(), R.id.yes);
        assertEquals(SkipActivity.class.getName(), next(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void thanksRatesClosesAndIgnoresBack() {
        SplashActivity.isskip = false;
        ThanksActivity thanks = open(ThanksActivity.class);
        thanks.findViewById(R.id.ratetxt).performClick();
        assertEquals(STORE, next(thanks));
        thanks.onBackPressed();
        assertFalse(thanks.isFinishing());
        thanks.findViewById(R.id.yesll).performClick();
        assertTrue(thanks.isFinishing());
        assertTrue(SplashActivity.isskip);

        // A second instance, because the first one is already finishing after yes.
        ThanksActivity again = open(ThanksActivity.class);
        assertOpens(again, R.id.closell, FirstActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void optionChooserOpensAdviceLiveCallAndFakeCall() throws Exception {
        OptionActivity option = open(OptionActivity.class);
        for (int id : new int[]{R.id.lottie_view, R.id.lottie_view2, R.id.lottie_view3}) {
            LottieAnimationView animation = option.findViewById(id);
            // The composition loads asynchronously, and isAnimating is only checked once it has
            // arrived.
            LaunchTest.waitFor(() -> animation.getComposition() != null);
            animation.getDrawable().setVisible(true, false); // Robolectric's window stays hidden
            assertTrue(animation.isAnimating());
        }
        assertOpens(option, R.id.advice, MainActivity.class, R.id.call, RoomActivity.class, R.id.fack, ActivityMain2.class);
    }

    @Test
    public void adviceHubOpensEachSectionAndTheLiveCall() {
        // MainActivity stays open across all the clicks, so next reads each click's intent in
        // turn; three different controls lead to RoomActivity.
        assertOpens(open(MainActivity.class),
                R.id.imgBannerOne, AdviceActivity.class,
                R.id.imgBannerTwo, AdviceInformationActivity.class,
                R.id.imgBannerThree, InformationActivity.class,
                R.id.imgBannerFour, DetailsActivity.class,
                R.id.txtJoinLive, RoomActivity.class,
                R.id.call, RoomActivity.class,
                R.id.call1, RoomActivity.class);
    }

    @Test
    public void advicePagesLeadOnAndAdviceClosesBehindThem() {
        int[] banners = {R.id.imgBannerFive, R.id.imgBannerSix, R.id.imgBannerEight};
        Class<?>[] pages = {AdviceOneActivity.class, AdviceTwoActivity.class, AdviceThreeActivity.class};
        for (int i = 0; i < 3; i++) {
            // A fresh AdviceActivity is opened in each round, because each banner tap also
            // finishes it.
            AdviceActivity advice = open(AdviceActivity.class);
            assertOpens(advice, banners[i], pages[i]);
            assertTrue(advice.isFinishing());
        }
        assertOpens(open(AdviceOneActivity.class), R.id.imgBannerSix, AdviceTwoActivity.class);
        assertOpens(open(AdviceTwoActivity.class), R.id.imgBannerEight, RoomActivity.class);
        // AdviceThreeActivity has no link to check, so only its inflated layout is asserted.
        assertNotNull(open(AdviceThreeActivity.class).findViewById(R.id.MainContainer));
        AdviceInformationActivity information = open(AdviceInformationActivity.class);
        assertOpens(information, R.id.imgBannerEight, RoomActivity.class);
        // The banner leaves AdviceInformationActivity open, while a tap on the ad container closes
        // it.
        assertFalse(information.isFinishing());
        information.findViewById(R.id.bannerAdContainer).performClick();
        assertTrue(information.isFinishing());
    }

    @Test
    public void informationPagesLeadOnToTheLiveCall() {
        assertOpens(open(InformationActivity.class), R.id.imgBannerSix, InformationOneActivity.class);
        assertOpens(open(InformationOneActivity.class), R.id.imgBannerEight, RoomActivity.class);
        assertNotNull(open(InformationTwoActivity.class).findViewById(R.id.bannerAdContainer));
    }

    @Test
    public void detailsPagesLeadOn() {
        assertOpens(open(DetailsActivity.class),
                R.id.imgBannerTwo, DetailsOneActivity.class,
                R.id.imgBannerFour, InformationOneActivity.class,
                R.id.imgBannerEight, DetailsTwoActivity.class);
        assertOpens(open(DetailsOneActivity.class),
                R.id.imgBannerFour, AdviceOneActivity.class,
                R.id.imgBannerEight, AdviceThreeActivity.class);
        assertOpens(open(DetailsTwoActivity.class),
                R.id.imgBannerFour, AdviceOneActivity.class,
                R.id.imgBannerTwo, AdviceTwoActivity.class);
    }

    @Test
    public void exitScreenShowsTheBundledAppsAndClosesTheApp() {
        ExitActivity exit = open(ExitActivity.class);
        RecyclerView grid = exit.findViewById(R.id.vertical);
        // Idling the main looper lets the RecyclerView bind and lay out its rows, so the three
        // bundled apps show up as children.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getChildCount());
        assertEquals("Guide For Voter id 2019", ((TextView) grid.getChildAt(0).findViewById(R.id.text_vertival_image)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.imageview).performClick();
        assertEquals("market://details?id=com.sampleapps.guideforvoterid", next(exit));
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, as with a market link when no store is installed, and the screen
        // answers that with the toast checked below.
        shadowOf(exit.getApplication()).checkActivities(true);
        grid.getChildAt(1).findViewById(R.id.imageview).performClick();
        assertEquals("No app store is installed", ShadowToast.getTextOfLatestToast());
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void slideShowsTheLayoutItIsGiven() {
        AppCompatActivity host = open(AppCompatActivity.class);
        SampleSlide slide = SampleSlide.newInstance(R.layout.item_rate);
        // commitNow adds the fragment synchronously, so getView is already non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, slide).commitNow();
        assertNotNull(slide.getView().findViewById(R.id.submit));
    }
}
