/*
 * Forwards the screen name unchanged to Survicate.invokeEvent; the private constructor leaves only
 * the static method.
 */
package ext.tracking.screens;

import com.survicate.surveys.Survicate;

/**
 * Reports the screens a user opens to the survey SDK, which picks its surveys by screen.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void trackScreen(String screenName) {
        Survicate.invokeEvent(screenName);
    }
}
