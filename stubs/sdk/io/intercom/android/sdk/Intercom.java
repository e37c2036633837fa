package io.intercom.android.sdk;

import android.util.Log;

/**
 * Stand-in for the in-app messenger's client (Intercom, whose served releases lack the app's
 * calls): a message the user is to write to support goes to the device log, with its first text.
 */
public final class Intercom {

    private static final Intercom CLIENT = new Intercom();

    private Intercom() {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void displayMessageComposer(String initialMessage) {
        Log.i("Intercom", "message composer: " + initialMessage);
    }
}
