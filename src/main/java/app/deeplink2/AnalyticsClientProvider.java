/*
 * Process-wide holder of one AnalyticsClient. The provider instance is created with the class, and
 * the client on the first get. That get is synchronized, so concurrent first calls cannot build
 * two clients; every later call returns the same one.
 */
package app.deeplink2;

import android.app.Activity;
import android.content.Context;

import analytics.AnalyticsClient;

/**
 * Hands out the one analytics client of the process.
 */
public class AnalyticsClientProvider {

    private static final AnalyticsClientProvider INSTANCE = new AnalyticsClientProvider();

    private AnalyticsClient client;

    public static AnalyticsClientProvider getInstance() {
        return INSTANCE;
    }

    public synchronized AnalyticsClient get(Context context) {
        if (client == null) {
            client = new AnalyticsClient();
        }
        return client;
    }

    /**
     * Creates the client ahead of the first event.
     */
    public void initialize(Activity activity) {
        get(activity);
    }
}
