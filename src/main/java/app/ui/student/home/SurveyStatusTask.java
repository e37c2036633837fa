/*
 * Handles the result of a survey status request for the student home screen. If the returned JSON
 * has collector_closed set to false, it builds a survey fragment from the id and the returned
 * HTML, stores it in a static field on the application class, and opens the survey activity with
 * the hash as an extra. A null response or a closed collector clears that field.
 */
package app.ui.student.home;

import android.content.Intent;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.common.surveymonkey.SMSurveyActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;

import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyStatusTask extends e.m.a.a.c_2 {

    public final StudentHomeActivity activity;
    public final String surveyId;
    public final String surveyHash;

    public SurveyStatusTask(StudentHomeActivity activity, String surveyId, String surveyHash) {
        this.activity = activity;
        this.surveyId = surveyId;
        this.surveyHash = surveyHash;
    }

    @Override
    public void onPostExecute(JSONObject response) {
        try {
            if (response != null) {
                JSONObject serviceResponse = response.getJSONObject("survey_status");
                String html = response.getString("html");
                boolean isCollectorActive = !serviceResponse.getBoolean("collector_closed");
                if (isCollectorActive) {
                    ValmeraApplication.surveyFragment = SMFeedbackFragment.a(surveyId,
                            html, true);
                    activity.startActivity(new Intent(activity, SMSurveyActivity.class)
                            .putExtra("PARAM_SURVEY_MONKEY_HASH", surveyHash));
                } else {
                    ValmeraApplication.surveyFragment = null;
                }
            } else {
                ValmeraApplication.surveyFragment = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
