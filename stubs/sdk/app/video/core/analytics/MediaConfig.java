package app.video.core.analytics;

import android.util.Log;

/**
 * Stand-in for the hosted-video player SDK's media settings (the hosted-video player's SDK, which
 * no registry serves): the cast receiver's settings and the reporter of player statistics, which
 * logs them.
 */
public class MediaConfig {

    public String castSettings;
    public final Reporter reporter = event -> Log.d("PlayerStats", event);

    public interface Reporter {
        void report(String event);
    }
}
