package analytics;

import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the in-house analytics client, which can't be had: it takes the events the app
 * sends, with only the member the app calls, writes them to the log and records them (each its
 * name and a copy of its properties) in the order sent.
 */
public class AnalyticsClient {

    public final List<Map.Entry<String, Map<?, ?>>> events = Collections.synchronizedList(new ArrayList<>());

    public void sendEvent(String eventName, Map<?, ?> properties) {
        events.add(new AbstractMap.SimpleImmutableEntry<>(eventName, new HashMap<>(properties)));
        Log.d("Analytics", eventName + " " + properties);
    }
}
