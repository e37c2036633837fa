package surveys.sdk.core.utils;

import android.content.Context;

/**
 * The context through which the module's sender reaches the device's connectivity.
 */
public class ConnectivityProvider {

    public final Context context;

    public ConnectivityProvider(Context context) {
        this.context = context;
    }
}
