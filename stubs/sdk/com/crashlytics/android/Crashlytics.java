package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the crash reporter's client (Fabric Crashlytics, which no registry serves): what the
 * app logs to it goes to the device log.
 */
public final class Crashlytics {

    private Crashlytics() {
    }

    /**
     * Fabric Crashlytics adds this message to the next crash report instead; this stub only writes
     * it to the device log as a warning, and nothing is ever reported.
     */
    public static void log(String message) {
        Log.w("Crashlytics", message);
    }
}
