package app.video.core.player.web;

import android.content.Context;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.video.core.analytics.MediaConfig;

/**
 * Stand-in for the hosted-video player SDK's web client of the player's page (the hosted-video
 * player's SDK, which no registry serves): it notes the addresses to fetch ahead (the page's own
 * loads fetch them) and keeps the subtitle listeners.
 */
public class WebClientImpl extends WebViewClient {

    public final List<Listener> listeners = new ArrayList<>();
    public final Set<String> prefetched = new LinkedHashSet<>();

    public WebClientImpl(Context context, MediaConfig config) {
    }

    public void prefetch(String url) {
        prefetched.add(url);
    }

    public interface Listener {
    }
}
