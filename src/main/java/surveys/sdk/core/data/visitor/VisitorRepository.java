/*
 * Returns a lasting random key for this install from a private SharedPreferences file, creating it
 * on the first request.
 */
package surveys.sdk.core.data.visitor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import surveys.sdk.core.utils.ErrorLogger;

/**
 * The key that names this install to the survey service, made once and kept apart from the
 * module's other storage (which a new SDK version clears).
 */
public class VisitorRepository {

    private final SharedPreferences prefs;
    private final ErrorLogger logger;

    public VisitorRepository(Context context, ErrorLogger logger) {
        this.prefs = context.getSharedPreferences("SurvicateVisitor", Context.MODE_PRIVATE);
        this.logger = logger;
    }

    /**
     * synchronized so two first calls cannot each create a different key. apply writes to disk in
     * the background, but the in-memory preferences return the new key to later calls at once.
     */
    public synchronized String getVisitorKey() {
        String key = prefs.getString("visitorKey", null);
        if (key == null) {
            key = UUID.randomUUID().toString();
            prefs.edit().putString("visitorKey", key).apply();
            logger.log("New visitor key " + key);
        }
        return key;
    }
}
