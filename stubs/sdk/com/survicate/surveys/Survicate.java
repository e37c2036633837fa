package com.survicate.surveys;

import android.util.Log;

/**
 * Stand-in for the entry point of the Survicate survey SDK, which no registry serves: it takes
 * the events the app reports, with only the member the app calls.
 */
public final class Survicate {

    private Survicate() {
    }

    public static void invokeEvent(String eventName) {
        Log.d("Survicate", "event " + eventName);
    }
}
