/*
 * Exercises the fake-call feature under Robolectric from the outside. Callers are added through
 * the real form and chosen from the real lists, and the alarms, notifications, audio state and
 * started intents are read back through shadows. The chain under test runs from the form to
 * DatabaseHandler, to the list screens, to the seconds or schedule screen, to AlarmManager, to
 * MyBroadcastReceiver, to the ringer and on to ActivityCamera. Along it, intent extras keyed by
 * DatabaseHandler.name, DatabaseHandler.number and "videoPath" carry the caller. The helpers at
 * the top drive user gestures, so each test reads as a sequence of taps.
 */
package com.torlerel.livevideocallaround.FakeCall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.stefanodp91.android.circularseekbar.CircularSeekBar;
import com.torlerel.livevideocallaround.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The fake-call maker, from the menu to the answered call. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {
    /**
     * Each test relies on starting with no rows; the zero count after the refused forms and the
     * two-row lists depend on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be clicked right away.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Fills the add form; the picks are answered as the gallery would, a null one is left out. */
    private static ActivityAdd_Person add(String name, String number, String photo, String video) {
        // Each call opens a fresh form and hands it back; the caller checks isFinishing, which is
        // true only when the row was saved.
        ActivityAdd_Person form = open(ActivityAdd_Person.class);
        ((EditText) form.findViewById(R.id.nameEdit)).setText(name);
        ((EditText) form.findViewById(R.id.phoneEdit)).setText(number);
        // The photo is picked first, then the video; each pick also checks that the button sent an
        // ACTION_PICK request.
        pick(form, R.id.pickPhoto, photo);
        pick(form, R.id.pickVideo, video);
        form.findViewById(R.id.save).performClick();
        return form;
    }

    private static ActivityAdd_Person add(String name, String number, int n) {
        // Using n in both URIs ties each caller to its own video, so caller 2 gets a video URI
        // ending in 2, which the alarm test checks.
        return add(name, number, "content://media/external/images/media/" + n, "content://media/external/video/media/" + n);
    }

    private static void pick(Activity form, int id, String picked) {
        form.findViewById(id).performClick();
        // Taking the next started request consumes it, so the second pick reads its own request
        // and not the first.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // With no result delivered, the form's field stays null, like a pick the user backed out
        // of.
        if (picked != null) {
            shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
        }
    }

    /** Taps a caller of a list screen, and returns the screen that it opens. */
    private static Intent tapCaller(Activity list, int position) {
        ListView view = list.findViewById(R.id.listView1);
        // performItemClick needs a row view, which is built here through the adapter; the intent
        // the tap starts is consumed, as with the picks.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event times are 0 with no meta state, so the receiving view sees only the
        // action and the position.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private ShadowAlarmManager.ScheduledAlarm nextAlarm() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void menuAsksForStorageAndOpensItsEntries() {
        // The menu asks for storage as soon as it opens.
        ActivityMain2 menu = open(ActivityMain2.class);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, shadowOf(menu).getLastRequestedPermission().requestedPermissions);
        // The denial is answered with the same request code the menu used, as the system would
        // answer it.
        menu.onRequestPermissionsResult(shadowOf(menu).getLastRequestedPermission().requestCode, storage,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("No Permissions ", ShadowToast.getTextOfLatestToast());
        int[] entries = {R.id.call_list, R.id.schedulecall, R.id.add_contact};
        Class<?>[] screens = {ActivityInstantCall.class, ActivityScheduleCall.class, ActivityAdd_Person.class};
        // Each entry is paired by index with the screen it must start; the permission denial does
        // not block any of them.
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void addedCallersAppearInBothListsAndIncompleteFormsAreRefused() {
        ActivityInstantCall none = open(ActivityInstantCall.class);
        // With no saved callers, the empty message shows and the list is hidden.
        assertEquals(View.VISIBLE, none.findViewById(R.id.txtNoFound).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.listView1).getVisibility());
        none.findViewById(R.id.addccll).performClick();
        assertEquals(ActivityAdd_Person.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());

        // An empty name is refused even with both picks made, because the text check reports
        // first.
        assertFalse(add("", "555", 9).isFinishing());
        assertEquals("Please enter a name and a number", ShadowToast.getTextOfLatestToast());
        // Here only the video is left unpicked.
        assertFalse(add("Cy", "555", "content://media/external/images/media/9", null).isFinishing());
        assertEquals("Please pick a photo and a video", ShadowToast.getTextOfLatestToast());
        // Neither refusal wrote a row.
        assertEquals(0, new DatabaseHandler(app).getContactsCount());

        assertTrue(add("Ann", "111", 1).isFinishing());
        assertTrue(add("Bob", "222", 2).isFinishing());
        // Both list screens read the same table and show callers in insertion order, so Bob is at
        // position 1.
        for (Class<? extends Activity> screen : Arrays.asList(ActivityInstantCall.class, ActivityScheduleCall.class)) {
            ListView list = open(screen).findViewById(R.id.listView1);
            assertEquals(2, list.getAdapter().getCount());
            // A null convert view makes the adapter inflate a fresh row.
            View second = list.getAdapter().getView(1, null, list);
            assertEquals("Bob", text(second, R.id.name));
            assertEquals("222", text(second, R.id.number));
            assertEquals("Ann", ((RowItems) list.getAdapter().getItem(0)).getName());
        }
    }

    @Test
    public void instantCallArmsTheAlarmAfterTheSeekBarsSecondsAndDeletes() {
        add("Ann", "111", 1);
        add("Bob", "222", 2);
        // Tapping position 1 selects Bob, and the intent the list starts carries his extras.
        Intent chosen = tapCaller(open(ActivityInstantCall.class), 1);
        assertEquals("Bob", chosen.getStringExtra(DatabaseHandler.name));
        // The seconds screen gets that same intent, as the list would hand it over.
        ActivitySeconds seconds = open(ActivitySeconds.class, chosen);
        assertEquals("222", text(seconds.getWindow().getDecorView(), R.id.snumber));

        // A drag from the top of the ring to its right side is a quarter: 25, shown as 27
        shadowOf(Looper.getMainLooper()).idle();
        CircularSeekBar bar = seconds.findViewById(R.id.seekBar1);
        // The idle above lets the bar be measured before its size is used for touch coordinates.
        // The drag runs from the top centre of the bar to the middle of its right edge.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 0);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth(), bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f);
        assertEquals("27", text(seconds.getWindow().getDecorView(), R.id.sec));

        // Read before the click: 27 shown seconds must arm at now + 27000 ms, and the 1000 ms
        // delta allows for the time spent in between.
        long now = System.currentTimeMillis();
        seconds.findViewById(R.id.videoCall).performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = nextAlarm();
        assertEquals(now + 27000, alarm.triggerAtTime, 1000);
        // The alarm's pending intent keeps the caller's name and video address for the receiver to
        // forward to the ringer.
        Intent armed = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("Bob", armed.getStringExtra(DatabaseHandler.name));
        assertEquals("content://media/external/video/media/2", armed.getStringExtra("videoPath"));
        // After arming, the screen sends the user to the home screen and finishes.
        assertTrue(shadowOf(seconds).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(seconds.isFinishing());

        // A second seconds screen for the same intent deletes Bob, so only Ann is left.
        open(ActivitySeconds.class, chosen).findViewById(R.id.delete).performClick();
        List<RowItems> left = new DatabaseHandler(app).loadAll();
        assertEquals(1, left.size());
        assertEquals("Ann", left.get(0).getName());
    }

    @Test
    public void scheduledCallArmsTheAlarmForThePickedTime() {
        // Ann's photo is a drawable resource URI rather than a gallery pick, and the adapter loads
        // it through Glide like any other address.
        add("Ann", "111", "android.resource://com.torlerel.livevideocallaround/" + R.drawable.ic_call, "content://media/external/video/media/1");
        Intent bob = new Intent().putExtra(DatabaseHandler.name, "Bob");
        // Bob is armed first from an intent holding only his name, so the scheduled call must take
        // the alarm over.
        open(ActivitySeconds.class, bob).findViewById(R.id.videoCall).performClick();
        Intent chosen = tapCaller(open(ActivityScheduleCall.class), 0);
        ActivitySet_Schedule schedule = open(ActivitySet_Schedule.class, chosen);
        schedule.findViewById(R.id.timeBtn).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar gone = Calendar.getInstance();
        // One minute before now is a time of day that has already passed today.
        gone.add(Calendar.MINUTE, -1);
        picker.updateTime(gone.get(Calendar.HOUR_OF_DAY), gone.get(Calendar.MINUTE));
        // The positive button confirms the chosen hour and minute to the schedule screen.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        schedule.findViewById(R.id.videoCall).performClick();

        // A time of day already gone today is armed for tomorrow, with this caller replacing Bob
        ShadowAlarmManager.ScheduledAlarm alarm = nextAlarm();
        Calendar at = Calendar.getInstance();
        // For example, if the test runs at 10:30 the picker holds 10:29, and the alarm must fire
        // at 10:29 the next day: the same hour and minute, yet later than now.
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(gone.get(Calendar.HOUR_OF_DAY), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(gone.get(Calendar.MINUTE), at.get(Calendar.MINUTE));
        assertTrue(alarm.triggerAtTime > Calendar.getInstance().getTimeInMillis());
        assertEquals("Ann", shadowOf(alarm.operation).getSavedIntent().getStringExtra(DatabaseHandler.name));
        // Arming Bob again afterwards takes the alarm back, so the alarm carries the last caller
        // armed.
        open(ActivitySeconds.class, bob).findViewById(R.id.videoCall).performClick();
        assertEquals("Bob", shadowOf(nextAlarm().operation).getSavedIntent().getStringExtra(DatabaseHandler.name));
    }

    @Test
    public void theAlarmRingsAndASwipeAnswersOrDeclines() throws Exception {
        // Every media source reports a 1000 ms duration and no preparation delay, so any player
        // the ringer creates can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        Intent caller = new Intent().putExtra(DatabaseHandler.name, "Bob").putExtra(DatabaseHandler.number, "222")
                .putExtra("videoPath", "content://media/external/video/media/2");
        open(ActivitySeconds.class, caller).findViewById(R.id.videoCall).performClick();
        // Sending the operation fires the alarm's intent. Idling delivers it to the receiver,
        // which starts the ringer in a new task from the application context, so the started
        // intent is read from app.
        nextAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ringing = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityFakeRinger.class.getName(), ringing.getComponent().getClassName());

        // The ringer is built from the very intent the receiver started, so it sees the forwarded
        // extras.
        ActivityController<ActivityFakeRinger> answeredRinger = Robolectric.buildActivity(ActivityFakeRinger.class, ringing).setup();
        ActivityFakeRinger ringer = answeredRinger.get();
        assertEquals("Bob", text(ringer.getWindow().getDecorView(), R.id.callerName));
        assertEquals("222", text(ringer.getWindow().getDecorView(), R.id.phoneNumber));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // While ringing, the screen posts an ongoing notification, plays its ringtone, vibrates
        // and mutes the music stream.
        assertTrue((shadowOf(notifications).getNotification(1001).flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The ringtone is a private field, so it is read by reflection.
        assertTrue(((Ringtone) ReflectionHelpers.getField(ringer, "ringtone")).isPlaying());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        View ball = ringer.findViewById(R.id.callActionButton);
        touch(ball, MotionEvent.ACTION_DOWN, 10, 10);
        // A drag from left to right answers the call.
        touch(ball, MotionEvent.ACTION_MOVE, 300, 10);
        Intent answered = shadowOf(ringer).getNextStartedActivity();
        assertEquals(ActivityCamera.class.getName(), answered.getComponent().getClassName());
        // Answering forwards the video address, the name and the number to the call screen.
        assertEquals("content://media/external/video/media/2", answered.getStringExtra("videoPath"));
        assertEquals("Bob", answered.getStringExtra(DatabaseHandler.name));
        assertEquals("222", answered.getStringExtra(DatabaseHandler.number));
        answeredRinger.pause().stop().destroy();
        // An answered call leaves no notification under the id that a declined call uses.
        assertEquals(null, shadowOf(notifications).getNotification(1002));

        ActivityController<ActivityFakeRinger> declined = Robolectric.buildActivity(ActivityFakeRinger.class, ringing).setup();
        ball = declined.get().findViewById(R.id.callActionButton);
        touch(ball, MotionEvent.ACTION_DOWN, 300, 10);
        // The opposite drag, from right to left, declines the call and finishes the ringer.
        touch(ball, MotionEvent.ACTION_MOVE, 10, 10);
        assertTrue(declined.get().isFinishing());
        declined.pause().stop().destroy();
        // After a decline and destroy, a notification titled with the caller's name stays, the
        // ongoing one is gone, and the music and alarm streams are unmuted.
        assertEquals("Bob", shadowOf(notifications).getNotification(1002).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(null, shadowOf(notifications).getNotification(1001));
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertFalse(audio.isStreamMute(AudioManager.STREAM_ALARM));
    }

    @Test
    public void answeredCallPlaysItsVideoUntilTheEndButton() {
        ActivityCamera call = open(ActivityCamera.class, new Intent().putExtra("videoPath", "http://sdk.example/videos/2.mp4"));
        android.widget.VideoView video = call.findViewById(R.id.videoView);
        // The extra reaches the VideoView unchanged.
        assertEquals("http://sdk.example/videos/2.mp4", shadowOf(video).getVideoPath());
        // Playback starts during setup, without any tap.
        assertTrue(video.isPlaying());
        call.findViewById(R.id.endCall).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void databaseKeepsCallersAndDeletesOnlyOnBothNameAndNumber() {
        DatabaseHandler db = new DatabaseHandler(app);
        db.insertData(new RowItems("Ann", "111", "p1", "v1"));
        db.insertData(new RowItems("Ann", "222", "p2", "v2"));
        // The rows share names and numbers pairwise, so a delete must match on both.
        db.insertData(new RowItems("Bob", "111", "p3", "v3"));
        assertEquals(3, db.getContactsCount());
        List<RowItems> all = db.loadAll();
        assertEquals(Arrays.asList("Ann", "Ann", "Bob"), Arrays.asList(all.get(0).getName(), all.get(1).getName(), all.get(2).getName()));
        assertEquals("p2", all.get(1).getPath());
        assertEquals("v2", all.get(1).getVideoPath());

        // The number comes first, then the name; only Ann with 111 matches both, while Ann with
        // 222 and Bob with 111 stay.
        db.deleteEntry("111", "Ann");
        List<RowItems> left = db.loadAll();
        assertEquals(2, left.size());
        assertEquals("222", left.get(0).getNumber());
        assertEquals("Bob", left.get(1).getName());

        // Key 3 is the third insert, Bob's row, which sits at list index 1 after the delete; the
        // photo goes in as bytes and reads back as the same text.
        assertTrue(db.updateByPrimaryKey(3, "Cy", "333", "p9".getBytes(), "v9"));
        assertEquals("Cy", db.loadAll().get(1).getName());
        assertEquals("p9", db.loadAll().get(1).getPath());
        assertEquals("v9", db.loadAll().get(1).getVideoPath());
        // The update changes only that row, and Ann's row stays first.
        assertEquals("Ann", db.loadAll().get(0).getName());
    }
}
