package com.torlerel.livevideocallaround.FakeCall.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torlerel.livevideocallaround.FakeCall.ActivityFakeRinger;

/**
 * The call alarm: opens the ringer with the caller that the alarm was armed for.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent ringer = new Intent(context, ActivityFakeRinger.class);
        ringer.putExtras(intent);
        ringer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(ringer);
    }
}
