package app.video.core.tasks;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the hosted-video player SDK's ad preload (the hosted-video player's SDK, which no
 * registry serves): fetches the ads' address in the background, so that it is cached when the ads
 * play.
 */
public class PreloadTask extends AsyncTask<Void, Void, Void> {

    private final String url;

    public PreloadTask(Callback callback, String url) {
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // read through
            }
        } catch (Exception ignored) {
            // the ads then load when they play
        }
        return null;
    }

    public interface Callback {
    }
}
