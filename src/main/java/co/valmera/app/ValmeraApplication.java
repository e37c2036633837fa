package co.valmera.app;

import android.app.Application;
import android.provider.Settings;

/**
 * The application: holds the process-wide state that screens and network clients share.
 */
public class ValmeraApplication extends Application {

    /**
     * The ACTION of the last analytics event sent, reported as LAST_ACTION with the next one.
     */
    public static String lastAnalyticsAction = "";

    public static ValmeraApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The device's Android id, sent as the Device-Id header; empty when the device has none.
     * (Named apart from Context.getDeviceId(), the virtual device id of API 34.)
     */
    public static String getAppDeviceId() {
        String deviceId = Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId != null ? deviceId : "";
    }
}
