package io.intercom.android.sdk;

import android.util.Log;

/**
 * Stand-in for the in-app messenger SDK (Intercom), which no registry serves in the version the
 * app was written for: a message the app starts for the support team is written to the log.
 */
public final class Intercom {

    private static final Intercom CLIENT = new Intercom();

    private Intercom() {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void displayMessageComposer(String initialMessage) {
        // Only writes the message to the log, whereas the real Intercom SDK opens its messenger
        // composer prefilled with this text.
        Log.i("Intercom", "message composer: " + initialMessage);
    }
}
