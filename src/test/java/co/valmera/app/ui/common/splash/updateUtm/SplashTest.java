/*
 * Runs the launcher activity through the app's real launch intent. With no session it shows the
 * organisation name and tagline, then goes to the user check. With a session it goes straight to
 * the tutor home. A launch link with UTM parameters starts the UTM upload service. The service is
 * run by hand through onHandleIntent, so its work happens on the test thread, and its results are
 * read from the backend's user tracks.
 */
package co.valmera.app.ui.common.splash.updateUtm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The launcher: the organisation's settings, the route to the login or the home, and the upload
 * of the campaign a launch came from.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestBase {

    /**
     * Asks the package manager for the app's launch intent, so the tests start the splash screen
     * the way a launcher would.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void launcherShowsTheOrganisationThenTheLogin() {
        KSplashActivity splash = (KSplashActivity) start(KSplashActivity.class, launcher());
        assertEquals("Valmera Academy", ((TextView) splash.findViewById(R.id.tv_org_name)).getText().toString());
        assertEquals("Learn every day", ((TextView) splash.findViewById(R.id.tv_tagline)).getText().toString());
        assertEquals(CheckUserActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void returningUserSkipsTheLogin() {
        logIn("9876543210");
        KSplashActivity splash = start(KSplashActivity.class, launcher());
        assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void campaignOfTheLaunchIsUploaded() {
        // The link's query string is what gets uploaded: source and campaign are split out, and
        // the whole query is kept as referStr.
        start(KSplashActivity.class, launcher().setData(Uri.parse("https://valmera.example/open?utm_source=sms&utm_campaign=admissions")));
        // The splash starts the service instead of uploading itself. The started intent is taken
        // and replayed into a service built by hand.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(UtmUpdateService.class, service).create().get().onHandleIntent(service);

        List<JsonObject> tracks = backend.userTracks();
        assertEquals(1, tracks.size());
        assertEquals("sms", tracks.get(0).get("utmSource").getAsString());
        assertEquals("admissions", tracks.get(0).get("utmCampaign").getAsString());
        assertEquals("utm_source=sms&utm_campaign=admissions", tracks.get(0).get("referStr").getAsString());
    }

    @Test
    public void uploadRefusedForAnExpiredTokenRefreshesItAndKeepsTheCampaign() {
        logIn("9876543210");
        // Overwrites the stored token with one the backend rejects, so the first upload is refused
        // and no track is stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).edit()
                .putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        Intent service = new Intent().putExtra(UtmUpdateService.PARAM_UTM_STR, "utm_source=web");
        Robolectric.buildIntentService(UtmUpdateService.class, service).create().get().onHandleIntent(service);
        assertEquals(0, backend.userTracks().size());

        // the next run uploads the kept campaign with the refreshed token
        Robolectric.buildIntentService(UtmUpdateService.class, new Intent()).create().get().onHandleIntent(new Intent());
        List<JsonObject> tracks = backend.userTracks();
        assertEquals(1, tracks.size());
        assertEquals("web", tracks.get(0).get("utmSource").getAsString());
        assertEquals(101, tracks.get(0).get("userId").getAsInt());
    }
}
