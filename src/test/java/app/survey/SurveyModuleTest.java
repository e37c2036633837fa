/*
 * Drives the survey flow within the app: tapping the side menu's first entry on the tutor's home
 * starts the survey activity, and the backend's survey data records installs, views, answers and
 * closings. The first test walks all five points, a score, a multiple choice, a single choice, a
 * smiley and a date, and checks each answer's tags. The second closes the survey and checks it is
 * not started again; the third answers offline and checks the answer waits in preferences until a
 * connectivity broadcast sends it.
 */
package app.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.survicate.surveys.SurveyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The survey module: a survey that an event calls for, each kind of point, its answers queued and
 * sent to the survey service.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyModuleTest extends AppTestBase {

    /**
     * Kept so a test can tap the side menu again after the survey is closed.
     */
    private HomeActivity home;

    /**
     * The tutor's home, where the side menu's "Home" is the event that calls for the survey.
     */
    private SurveyActivity openSurvey() {
        home = start(HomeActivity.class, logIn("9876543210"));
        click(home.rv_drawer_options.getLayoutManager().findViewByPosition(0));
        Intent intent;
        // Other intents may be started before the survey; they are skipped until one names
        // SurveyActivity or none are left, in which case start is given null.
        do {
            intent = next(home);
        } while (intent != null && !SurveyActivity.class.getName().equals(intent.getComponent().getClassName()));
        return start(SurveyActivity.class, intent);
    }

    /**
     * Each point is a fragment tagged with its id as text; the lookup fails if that point is not
     * added yet.
     */
    private static View point(SurveyActivity survey, long id) {
        return survey.getSupportFragmentManager().findFragmentByTag(String.valueOf(id)).getView();
    }

    /**
     * Only rows already laid out are children of the list, so an option out of view is not found
     * and the helper throws.
     */
    private static RecyclerView.ViewHolder option(View point, String text) {
        RecyclerView options = point.findViewById(R.id.options);
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (((TextView) row.findViewById(R.id.survicate_option_text)).getText().toString().equals(text)) {
                return options.getChildViewHolder(row);
            }
        }
        throw new AssertionError("no option " + text);
    }

    /**
     * The backend keeps the survey service's records under one object; answers is the list of
     * received answers.
     */
    private JsonObject survicate() {
        return backend.data().getAsJsonObject("survicate");
    }

    private JsonArray answers() {
        return survicate().getAsJsonArray("answers");
    }

    @Test
    public void anEventShowsTheSurveyAndEachAnswerReachesTheService() {
        SurveyActivity survey = openSurvey();
        // Opening the survey records one install and one view of its survey code.
        assertEquals(1, survicate().getAsJsonArray("installs").size());
        assertEquals("valmera-feedback", survicate().getAsJsonArray("seen").get(0).getAsJsonObject().get("survey").getAsString());

        View nps = point(survey, 1);
        assertEquals("How likely are you to recommend Valmera to a friend?",
                ((TextView) nps.findViewById(R.id.survicate_title)).getText().toString());
        assertEquals("Not likely", ((TextView) nps.findViewById(R.id.survicate_nps_left_text)).getText().toString());
        // A score of 5 answers point 1 and leads on to point 2.
        click(nps.findViewById(R.id.survicate_score_5));

        // a low score leads to the question of what to do better
        View choice = point(survey, 2);
        // Classes is one choice; Something else is another, which takes typed text once selected.
        click(option(choice, "Classes").itemView);
        RecyclerView.ViewHolder other = option(choice, "Something else");
        click(other.itemView.findViewById(R.id.survicate_item_view));
        ((EditText) option(choice, "Something else").itemView.findViewById(R.id.survicate_comment_input)).setText("More videos");
        // With points still to come the button reads Next.
        assertEquals("Next", ((TextView) choice.findViewById(R.id.submit_button)).getText().toString());
        click(choice.findViewById(R.id.submit_button));

        View single = point(survey, 3);
        // Submitting with nothing chosen shows a toast and sends nothing, so only the first two
        // answers exist.
        click(single.findViewById(R.id.submit_button));
        assertEquals(survey.getString(R.string.survicate_error_select_one_option), ShadowToast.getTextOfLatestToast());
        assertEquals(2, answers().size());
        click(option(single, "Physics").itemView);
        click(single.findViewById(R.id.submit_button));

        // A smiley answers point 4 at once, without a submit.
        click(point(survey, 4).findViewById(R.id.survicate_smile_happy));

        View date = point(survey, 5);
        click(date.findViewById(R.id.submit_button));
        assertEquals(survey.getString(R.string.survicate_error_select_date_option), ShadowToast.getTextOfLatestToast());
        click(date.findViewById(R.id.survicate_pick_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so the label shows the next month number; it writes
        // day, month and year with dots, while the sent answer is year-month-day.
        picker.updateDate(2026, 2, 5);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("05.03.2026", ((TextView) date.findViewById(R.id.survicate_date)).getText().toString());
        click(date.findViewById(R.id.submit_button));
        // Submitting the last point finishes the activity.
        assertTrue(survey.isFinishing());

        // each point's answers (the chosen answers' ids, else what was given), the last one finishing
        String[] expected = {"1: 5", "2: 21 23/More videos", "3: 32", "4: 44", "5: 2026-03-05"};
        // Each expected string is the point id, a colon, then per tag the answer id, the typed
        // content, or both joined by a slash; point 2 thus gives two option ids with the text
        // after the second.
        assertEquals(expected.length, answers().size());
        for (int i = 0; i < expected.length; i++) {
            JsonObject answer = answers().get(i).getAsJsonObject();
            assertEquals("valmera-feedback", answer.get("surveyCode").getAsString());
            assertEquals(1, answer.get("visitorId").getAsInt());
            // Rebuilds that string from the answer's tags for comparison.
            StringBuilder given = new StringBuilder(answer.get("surveyId").getAsString()).append(":");
            for (com.google.gson.JsonElement element : answer.getAsJsonArray("tags")) {
                JsonObject tag = element.getAsJsonObject();
                given.append(' ').append(tag.has("survey_question_answer_id") ? tag.get("survey_question_answer_id").getAsString() : "")
                        .append(tag.has("survey_question_answer_id") && tag.has("content") ? "/" : "")
                        .append(tag.has("content") ? tag.get("content").getAsString() : "");
            }
            JsonArray tags = answer.getAsJsonArray("tags");
            // Only the final tag of the last answer has finished set to true.
            assertEquals(i == expected.length - 1, tags.get(tags.size() - 1).getAsJsonObject().get("finished").getAsBoolean());
            assertEquals(expected[i], given.toString());
        }
    }

    @Test
    public void aSurveyClosedIsReportedAndNotShownAgain() {
        SurveyActivity survey = openSurvey();
        // Back closes the survey unanswered; the closing is recorded with the survey code and
        // surveyId 1.
        survey.onBackPressed();
        assertTrue(survey.isFinishing());
        JsonObject closed = survicate().getAsJsonArray("closed").get(0).getAsJsonObject();
        assertEquals("valmera-feedback", closed.get("surveyCode").getAsString());
        assertEquals(1, closed.get("surveyId").getAsInt());

        // The same event again must start no survey activity, so every queued intent is checked.
        click(home.rv_drawer_options.getLayoutManager().findViewByPosition(0));
        Intent intent;
        while ((intent = next(home)) != null) {
            assertFalse(SurveyActivity.class.getName().equals(intent.getComponent().getClassName()));
        }
    }

    @Test
    public void answersGivenOfflineAreSentOnceConnected() {
        SurveyActivity survey = openSurvey();
        ConnectivityManager connectivity = (ConnectivityManager) survey.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the answer cannot be sent and is queued instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(point(survey, 1).findViewById(R.id.survicate_score_9));
        // Nothing reached the backend; the answer sits as JSON under answersToSend in the survey
        // library's preference file.
        assertEquals(0, answers().size());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Survicate", 0)
                .getString("answersToSend", "").contains("\"surveyId\":1"));

        // Restoring the network and broadcasting the change lets the queue be sent; idling the
        // main looper delivers the broadcast.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, answers().size());
        // The score is sent as the first tag's content text.
        assertEquals("9", answers().get(0).getAsJsonObject().getAsJsonArray("tags").get(0).getAsJsonObject().get("content").getAsString());
        // a high score leads past the question of what to do better
        assertEquals("Which subject do you like most?",
                ((TextView) point(survey, 3).findViewById(R.id.survicate_title)).getText().toString());
    }
}
