/*
 * Plays a fake incoming call over the lock screen. onCreate saves the ringer mode and the ring and
 * music volumes, posts an ongoing incoming-call notification, mutes the alarm and music streams,
 * then starts the default ringtone and a looping vibration. A touch listener on the call button
 * turns drags into an answer or a decline. An answer stores the answer time in secs and passes the
 * caller's extras to ActivityCamera; a decline stops the ringing and finishes. onDestroy does the
 * cleanup: it uses secs to choose between incomingCall and a missed-call notification, then
 * restores the saved audio state.
 */
package com.torlerel.livevideocallaround.FakeCall;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.torlerel.livevideocallaround.R;

import java.io.InputStream;

public class ActivityFakeRinger extends AppCompatActivity {

    public ImageButton decline;

    public ImageButton text;

    public ImageButton callActionButton;

    public TextView callStatus;

    public RelativeLayout callActionButtons;

    public PowerManager.WakeLock wakeLock;

    public ImageView ring;

    public ImageButton answer;

    /**
     * Read from the "position" extra, defaulting to 0, and passed unchanged to ActivityCamera.
     */
    public int position;
    private Resources resources;
    private String number;
    private String voice;
    private ImageButton endCall;

    private String name;

    private String contactImageString;
    private String image_path;



    private RelativeLayout main;

    private ImageView contactPhoto;
    private ContentResolver contentResolver;

    private Vibrator vibrator;
    private Ringtone ringtone;
    private MediaPlayer voicePlayer;



    /**
     * Stays 0 until the right swipe sets it, so in onDestroy a non-zero value marks the call as
     * answered.
     */
    private long secs;

    private TextView callDuration;
    private int duration;
    private AudioManager audioManager;
    /**
     * These three audio values are captured in onCreate before anything is muted and written back
     * in onDestroy.
     */
    private int currentRingerMode;
    private int currentRingerVolume;
    private int currentMediaVolume;
    private NotificationManager notificationManager;
    /**
     * Starts true and is passed to ActivityCamera as the "call" extra.
     */
    boolean isCall = true;
    ImageView ball;
    int imageid;
    /**
     * Frame animation taken from the ball view's background in onCreate; the cast there needs that
     * background to be an AnimationDrawable.
     */
    AnimationDrawable animationDrawable = null;

    final Handler handler = new Handler();


    String videopath;

    AnimationDrawable secondaryAnimation = null;


    /**
     * Posts an auto-cancelling notification under id 1002, apart from the ongoing id 1001, so both
     * ids can exist at once. Tapping it fires an ACTION_VIEW intent for the calls directory MIME
     * type.
     */
    private void missedCall() {

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_missed_call);
        notificationBuilder.setContentTitle(name);
        notificationBuilder.setContentText(resources.getString(R.string.missed_call));
        notificationBuilder.setColor(Color.rgb(4, 137, 209));
        notificationBuilder.setAutoCancel(true);

        Intent callLog = new Intent(Intent.ACTION_VIEW);
        callLog.setType("vnd.android.cursor.dir/calls");
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, callLog, Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationBuilder.setContentIntent(contentIntent);
        notificationManager.notify(1002, notificationBuilder.build());
    }

    /**
     * Only the alarm and music streams are muted; the ring stream, which a Ringtone plays on by
     * default, is left as it is. unMuteAll in onDestroy reverses this.
     */
    private void muteAll() {
        audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    /**
     * Opens contactImageString as a URI through the ContentResolver, decodes it into a Drawable
     * and shows it in contactPhoto. When blur is true it applies contact_photo_tint in DARKEN mode
     * first. A null string does nothing, and any failure to open or decode is swallowed, so
     * contactPhoto keeps its previous image.
     */
    private void setContactImage(boolean blur) {
        if (contactImageString != null) {
            Uri uri = Uri.parse(contactImageString);
            try {
                InputStream inputStream = contentResolver.openInputStream(uri);


                Drawable d = Drawable.createFromStream(inputStream, uri.toString());

                if(blur) {
                    d.setTint(getResources().getColor(R.color.contact_photo_tint));
                    d.setTintMode(PorterDuff.Mode.DARKEN);
                }
                contactPhoto.setImageDrawable(d);


            } catch(Exception e) {
            }
        }
    }




    /**
     * Stops both the vibration loop and the ringtone; it runs on each swipe outcome and again in
     * onDestroy.
     */
    public void stopRinging() {
        vibrator.cancel();
        ringtone.stop();
    }

    /**
     * Only stops voicePlayer when it exists and is currently playing, so calling it with no player
     * does nothing.
     */
    private void stopVoice() {
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
    }

    private void unMuteAll() {
        audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    @Override
    public void onBackPressed() { finish(); }

    /**
     * Stops any voice playback and finishes; the notification and audio restore then happen in
     * onDestroy.
     */
    public void onClickEndCall(View view) {
        stopVoice();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fake_ringer);
        Window window = this.getWindow();
        Bundle bundle = getIntent().getExtras();


        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        TextView phoneNumberWidget = findViewById(R.id.phoneNumber);
        TextView nameCallerWidget = findViewById(R.id.callerName);
        Animation rightInAnimation = AnimationUtils.loadAnimation(this, R.anim.ring_expand);
        Animation rightOutAnimation = AnimationUtils.loadAnimation(this, R.anim.ring_shrink);



        contactPhoto = findViewById(R.id.contactPhoto);
        contentResolver = getContentResolver();
        resources = getResources();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The proximity wake lock blanks the screen while the sensor is covered; it is acquired
        // only when the call is answered and released in onDestroy.
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Tag");

        // Read before muteAll and before the ringtone starts, so onDestroy restores the user's own
        // settings rather than the muted ones.
        currentRingerMode = audioManager.getRingerMode();
        currentRingerVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        currentMediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        callActionButtons = findViewById(R.id.callActionButtons);
        callActionButton = findViewById(R.id.callActionButton);
        answer = findViewById(R.id.callActionAnswer);
        decline = findViewById(R.id.callActionDecline);
        text = findViewById(R.id.callActionText);
        endCall = findViewById(R.id.endCall);
        callStatus = findViewById(R.id.callStatus);
        callDuration = findViewById(R.id.callDuration);
        main = findViewById(R.id.main);
        ring=findViewById( R.id.ring );

        ball = findViewById(R.id.ball);

        // This throws ClassCastException unless the ball's background is a frame-animation
        // drawable.
        animationDrawable = (AnimationDrawable) ball.getBackground();
        animationDrawable.start();

        // Name and number come in under the DatabaseHandler.name and DatabaseHandler.number keys,
        // and the same keys are reused when passing them to ActivityCamera.
        name = getIntent().getStringExtra(DatabaseHandler.name);
        number = getIntent().getStringExtra(DatabaseHandler.number);

        nameCallerWidget.setText(name);
        phoneNumberWidget.setText(number);
        imageid = getIntent().getIntExtra("imageid",20 );

        image_path = getIntent().getStringExtra("path");

        videopath = getIntent().getStringExtra("videoPath");

        position = getIntent().getIntExtra("position", 0);

        // These flags show the activity over the lock screen
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // Without reference counting, one release in onDestroy frees the lock however many times
        // the repeated MOVE events acquired it.
        wakeLock.setReferenceCounted(false);


        // The ongoing notification 1001 can't be swiped away; onDestroy cancels it by id.
        notificationBuilder.setSmallIcon(R.drawable.ic_call);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle(name);
        notificationBuilder.setColor(Color.rgb(4, 137, 209));
        notificationBuilder.setContentText(resources.getString(R.string.incoming_call));
        notificationManager.notify(1001, notificationBuilder.build());

        muteAll();




        // Pressing the call button shows the answer, decline and text buttons. Dragging more than
        // 200 pixels from the press point picks an outcome, and lifting before that brings the
        // single button back.
        callActionButton.setOnTouchListener(
                new View.OnTouchListener() {
                    // The press point is kept across events so each MOVE is measured against where
                    // the finger first went down.
                    float downX = 0, moveX = 0;
                    float downY = 0, moveY = 0;

                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        int action = event.getAction();

                        if (action == MotionEvent.ACTION_DOWN) {
                            downX = event.getX();
                            downY = event.getY();
                            ring.startAnimation(rightInAnimation);


                            animationDrawable.stop();
                            answer.setVisibility(View.VISIBLE);
                            decline.setVisibility(View.VISIBLE);
                            text.setVisibility(View.VISIBLE);
                            callActionButton.setVisibility(View.INVISIBLE);

                        }

                        else if (action == MotionEvent.ACTION_MOVE) {
                            moveX = event.getX();
                            moveY = event.getY();

                            // Swipe right answers the call, any other swipe declines it
                            if (moveX - 200 > downX) {
                                // Example: pressed at x=100 and moved to x=320 gives 320 - 200 =
                                // 120 > 100, so the call is answered. At x=250 no branch matches
                                // and the drag goes on. Right is tested first, so a diagonal drag
                                // past 200 both right and down answers.
                                stopRinging();
                                // The answer time, in seconds; onDestroy then posts no missed call.
                                secs = System.currentTimeMillis() / 1000;
                                // The text button is not among the removed views, so it stays in
                                // the layout after answering.
                                callActionButtons.removeView(callActionButton);
                                callActionButtons.removeView(ring);
                                callActionButtons.removeView(answer);
                                callActionButtons.removeView(decline);
                                callStatus.setText("");


                                wakeLock.acquire();
                                Intent intent = new Intent(ActivityFakeRinger.this,ActivityCamera.class);
                                // NEW_TASK with CLEAR_TASK makes ActivityCamera the root of its
                                // task, clearing any activities already in that task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                                        .FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra(DatabaseHandler.name, name);
                                intent.putExtra(DatabaseHandler.number, number);
                                intent.putExtra("call",isCall);
                                intent.putExtra("fake","yes");
                                intent.putExtra("position",position);
                                intent.putExtra("videoPath",videopath);

                                startActivity(intent);
                                overridePendingTransition(R.anim.fadein, R.anim.fadout);
                            }
                            else if (moveX + 200 < downX) {
                                stopRinging();
                                finish();
                            }
                            else if (moveY + 200 < downY) {
                                stopRinging();
                                finish();
                            }

                            else if (moveY - 200 > downY) {
                                stopRinging();
                                finish();
                            }


                        }

                        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                            // Reached when the finger lifts or the gesture is cancelled before any
                            // threshold; it hides the choices and shrinks the ring.
                            answer.setVisibility(View.INVISIBLE);
                            decline.setVisibility(View.INVISIBLE);
                            text.setVisibility(View.INVISIBLE);
                            ring.startAnimation( rightOutAnimation );

                            animationDrawable.stop();
                            callActionButton.setVisibility(View.VISIBLE);

                        }
                        // Returning false lets the button's own touch handling run after this
                        // listener.
                        return false;
                    }

                });



        // Blinking animation
        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.call_status_pulse);
        callStatus.startAnimation(startAnimation);

        // ringtone and vibrator are assigned only here, at the end of onCreate, and stopRinging
        // uses both.
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        ringtone.play();
        // The pattern alternates 1000 ms off and 1000 ms on. Repeat index 0 restarts it from the
        // first entry until stopRinging calls cancel.
        vibrator.vibrate(new long[]{1000, 1000, 1000, 1000, 1000}, 0);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();

        // All cleanup sits in one try block, so an exception at any step skips the steps after it
        // and is only printed.
        try {
            stopVoice();
            notificationManager.cancel(1001);
            // A non-zero secs means the right swipe answered the call; otherwise the missed-call
            // notification is posted.
            if (secs > 0) {
                incomingCall();

            }

            else {
                missedCall();
            }

            wakeLock.release();
            // The 0 flags change the ringer mode and ring volume without showing the system volume
            // UI.
            audioManager.setRingerMode(currentRingerMode);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, currentRingerVolume, 0);
            this.stopRinging();
            unMuteAll();
            // The music volume is set after unMuteAll, so it lands on an unmuted stream.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentMediaVolume, 0);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onDestroy for answered calls; its body is empty, so an answered call posts no
     * notification.
     */
    private void incomingCall() {

    }

}
