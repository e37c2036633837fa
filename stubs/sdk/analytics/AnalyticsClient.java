package analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the in-house analytics client, which can't be had: it takes the events the app
 * sends, with only the member the app calls, and writes them to the log.
 */
public class AnalyticsClient {

    public void sendEvent(String eventName, Map<?, ?> properties) {
        Log.d("Analytics", eventName + " " + properties);
    }
}
