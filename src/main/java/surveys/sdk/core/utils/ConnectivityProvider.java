package surveys.sdk.core.utils;

import android.content.Context;

/**
 * The device's connectivity, as the module's sender is given it; the answers queued offline are
 * sent by SurveySynchronizer, which checks the connection itself.
 */
public class ConnectivityProvider {

    public final Context context;

    public ConnectivityProvider(Context context) {
        this.context = context;
    }
}
