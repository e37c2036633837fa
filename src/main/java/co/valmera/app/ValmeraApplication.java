/*
 * Process-wide state for the app. onCreate publishes the instance, builds the dependency component
 * that screens and services inject from, and starts the survey library. Static flags let screens
 * open a link the backend prompts only once and pass a survey page on, and one socket event bus
 * lives for the whole process.
 */
package co.valmera.app;

import android.app.Application;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import co.valmera.app.data.model.chatV2.events.SocketEventRxBus;

import app.di.ApplicationComponent;
import app.di.module.AppModule;

import com.survicate.surveys.Survicate;

/**
 * The application: holds the process-wide state that screens and network clients share.
 */
public class ValmeraApplication extends Application {

    /**
     * The ACTION of the last analytics event sent, reported as LAST_ACTION with the next one.
     */
    public static String lastAnalyticsAction = "";

    /**
     * Whether a batch may still open the link the backend prompts; cleared once one is opened.
     */
    public static boolean surveyCheckAllowed = true;

    /**
     * Whether the home may still open the link the backend prompts; cleared once one is opened.
     */
    public static boolean shouldOpenHomeDeeplink = true;

    /**
     * The survey page that a survey prompt fetched, handed to the survey screen it opens.
     */
    public static Fragment surveyFragment;

    /**
     * Whether the store may still open the link the backend prompts; cleared once one is opened.
     */
    public static boolean shouldOpenCourseDeeplink = true;

    /**
     * Set in onCreate, and the device-id lookup reads through it, so that lookup needs onCreate to
     * have run first.
     */
    public static ValmeraApplication instance;

    private ApplicationComponent applicationComponent;

    /**
     * Created with the application object, so every caller of getSocketEventRxBus gets the same
     * bus for the life of the process.
     */
    private final SocketEventRxBus socketEventRxBus = new SocketEventRxBus();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // getApplicationComponent returns null until this line has run.
        applicationComponent = new ApplicationComponent(new AppModule(this));
        Survicate.init(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * The device's Android id, sent as the Device-Id header; empty when the device has none.
     * (Named apart from Context.getDeviceId(), the virtual device id of API 34.)
     */
    public static String getAppDeviceId() {
        String deviceId = Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID becomes an empty string, so callers never get null.
        return deviceId != null ? deviceId : "";
    }

    /**
     * The chat socket's events, for the chat screens.
     */
    public SocketEventRxBus getSocketEventRxBus() {
        return socketEventRxBus;
    }
}
