/*
 * Drives the home screens' survey prompt against the fake backend. The setup registers a HOME
 * prompt that points at one survey hash. It also keeps the backend's first survey record, whose
 * respondents list the tests read to see who was enrolled. The tutor test follows the prompt into
 * the survey screen, finishes it and checks that the home does not prompt again. The other tests
 * check that a closed collector starts nothing, and that a prompt added later is picked up when
 * the check is run again by hand.
 */
package co.valmera.app.ui.common.surveymonkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The homes' survey prompt and the survey screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyMonkeyTest extends AppTestBase {

    private JsonObject survey;

    /**
     * Runs before every test and is called again from the third test, so it must stay repeatable:
     * Gson's JsonObject.add under the existing HOME key replaces the earlier prompt rather than
     * adding a second one.
     */
    @Before
    public void promptTheHomeSurvey() {
        // the survey page is fetched in line, so its reply is there when the main thread idles
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        JsonObject prompt = new JsonObject();
        prompt.addProperty("type", 0);
        prompt.addProperty("surveyHash", "VALMERA-HOME");
        backend.data().getAsJsonObject("surveyPrompts").add("HOME", prompt);
        // survey is the live backend record and not a copy, so respondents() reflects whatever the
        // app has posted so far.
        survey = backend.data().getAsJsonArray("surveyMonkey").get(0).getAsJsonObject();
    }

    private JsonArray respondents() {
        return survey.getAsJsonArray("respondents");
    }

    @Test
    public void homeOpensThePromptedSurveyUntilItIsDone() {
        Intent homeIntent = logIn("9876543210");
        HomeActivity home = start(HomeActivity.class, homeIntent);
        Intent surveyIntent = next(home);
        assertEquals(SMSurveyActivity.class.getName(), surveyIntent.getComponent().getClassName());
        assertEquals("VALMERA-HOME", surveyIntent.getStringExtra("PARAM_SURVEY_MONKEY_HASH"));
        // The first respondent is the one posted when the home opened, and its userId and orgCode
        // come from the logged-in tutor.
        JsonObject respondent = respondents().get(0).getAsJsonObject();
        assertEquals("101", respondent.get("userId").getAsString());
        assertEquals("valmera", respondent.get("orgCode").getAsString());

        SMSurveyActivity surveyScreen = start(SMSurveyActivity.class, surveyIntent);
        // The survey page is taken as the first child of the fl_survey container, and its HTML is
        // read back from the shadow's last loadDataWithBaseURL call.
        WebView page = (WebView) ((android.view.ViewGroup) surveyScreen.findViewById(R.id.fl_survey)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("How is Valmera working for you?"));
        click(surveyScreen.findViewById(R.id.btn_survey_done));
        assertTrue(surveyScreen.isFinishing());

        // a completed survey is not prompted again
        start(HomeActivity.class, homeIntent);
        // There is still exactly one respondent after the home starts a second time, so a finished
        // survey enrolls nobody new.
        assertEquals(1, respondents().size());
        assertNull(next(home));
    }

    @Test
    public void aClosedCollectorOpensNoSurvey() {
        // The collector is marked closed on the live record before the login, so the app already
        // sees it closed on its first fetch.
        survey.addProperty("collectorClosed", true);
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        // The student is still recorded as a respondent, even though no survey screen and no
        // survey fragment follow.
        assertEquals("201", respondents().get(0).getAsJsonObject().get("userId").getAsString());
        assertNull(next(home));
        assertNull(ValmeraApplication.surveyFragment);
    }

    @Test
    public void thePromptIsAskedAgainAfterTheTokenIsRefreshed() {
        Intent homeIntent = logIn("9876543210");
        // With the prompt removed before the home starts, the first check finds nothing to open.
        backend.data().getAsJsonObject("surveyPrompts").remove("HOME");
        HomeActivity home = start(HomeActivity.class, homeIntent);
        assertNull(next(home));

        promptTheHomeSurvey();
        // The stored access token is overwritten with a stale value before the check is run again,
        // so the check has to go through the token-refresh path before it finds the re-added
        // prompt.
        home.getSharedPreferences("valmera_pref", 0).edit().putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        home.presenter.checkSurvey("valmera", home);
        // checkSurvey is called directly here rather than by the activity's lifecycle, so the main
        // looper is idled by hand to deliver its replies before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(SMSurveyActivity.class.getName(), next(home).getComponent().getClassName());
    }
}
