package player.ui;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the hosted-video player SDK's data sources (the hosted-video player's SDK, which no
 * registry serves; the app's copy of it lacks this class): HTTP with the player's user agent and
 * the request headers, and local files and assets. Nothing is cached.
 */
public final class DataSourceFactoryProvider {

    public static DataSource.Factory create(Context context, Map<String, String> requestHeaders,
                                            TransferListener listener, boolean cacheEnabled) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent(UserAgent.getUserAgent(context))
                .setDefaultRequestProperties(requestHeaders == null ? Collections.<String, String>emptyMap() : requestHeaders)
                .setTransferListener(listener);
        return new DefaultDataSourceFactory(context, listener, http);
    }
}
