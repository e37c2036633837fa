/*
 * Handles the JSON result of a batch survey fetch. When "survey_status" reports the collector is
 * not closed, it stores the result of SMFeedbackFragment.a for the survey id and returned html in
 * a static application field. It then starts the survey activity with the survey hash and the
 * "BATCH" screen tag. A null result or a closed collector sets that static field to null instead.
 */
package app.batchdetails;

import android.content.Intent;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.common.surveymonkey.SMSurveyActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;

import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragment;

import e.m.a.a.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchSurveyCallback extends c_2 {

    public final BatchDetailsActivity activity;
    public final String surveyId;
    public final String surveyHash;

    public BatchSurveyCallback(BatchDetailsActivity batchDetailsActivity, String surveyId, String surveyHash) {
        this.activity = batchDetailsActivity;
        this.surveyId = surveyId;
        this.surveyHash = surveyHash;
    }

    @Override
    public void onPostExecute(JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                JSONObject jsonObjectStatus = jsonObject.getJSONObject("survey_status");
                String html = jsonObject.getString("html");
                if (!jsonObjectStatus.getBoolean("collector_closed")) {
                    ValmeraApplication.surveyFragment = SMFeedbackFragment.a(surveyId, html, true);
                    activity.startActivity(new Intent(activity, SMSurveyActivity.class).putExtra("PARAM_SURVEY_MONKEY_HASH", surveyHash).putExtra("PARAM_SURVEY_MONKEY_SCREEN", "BATCH"));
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
