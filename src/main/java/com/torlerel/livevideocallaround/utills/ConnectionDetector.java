package com.torlerel.livevideocallaround.utills;

import android.content.Context;

/**
 * Kept by the screens for the network state; nothing asks it yet.
 */
public class ConnectionDetector {
    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }
}
