/*
 * Handles the result of a survey fetch. Depending on the result, it either prepares a feedback
 * fragment and opens the survey activity with the survey hash, or clears the application's static
 * survey fragment. The fragment is stored in that static field before the activity is started.
 */
package app.home.presenter;

import android.content.Intent;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.common.surveymonkey.SMSurveyActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragment;

import e.m.a.a.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyFeedbackTask extends c_2 {

    public final String surveyId;
    public final HomeActivity activity;
    public final String surveyMonkeyHash;

    public SurveyFeedbackTask(HomeActivity activity, String surveyId, String hash) {
        this.activity = activity;
        this.surveyId = surveyId;
        this.surveyMonkeyHash = hash;
    }

    @Override
    public void onPostExecute(JSONObject result) {
        try {
            if (result != null) {
                // getJSONObject and getString throw JSONException when a key is missing. That
                // exception is caught below, which leaves the static fragment as it was.
                JSONObject surveyStatus = result.getJSONObject("survey_status");
                String webFeedbackView = result.getString("html");
                boolean isCollectorClosed = surveyStatus.getBoolean("collector_closed");
                // Only an open collector gets a fragment and an activity launch; a closed
                // collector or a null result clears the fragment instead.
                if (!isCollectorClosed) {
                    ValmeraApplication.surveyFragment = SMFeedbackFragment.a(surveyId, webFeedbackView, true);
                    activity.startActivity(new Intent(activity, SMSurveyActivity.class).putExtra("PARAM_SURVEY_MONKEY_HASH", surveyMonkeyHash));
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
