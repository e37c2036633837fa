/*
 * Handles the survey status JSON once the task finishes. If the survey collector is still open and
 * the fragment is attached, it builds the survey fragment from the returned HTML, stores it in
 * ValmeraApplication.surveyFragment and starts the survey activity with the hash. Otherwise the
 * stored survey fragment is cleared.
 */
package app.videostore.courses

import android.content.Intent
import co.valmera.app.ValmeraApplication
import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragment
import e.m.a.a.c_2
import org.json.JSONException
import org.json.JSONObject

class SurveyCheckTask(val fragment: VideoStoreFragment, val surveyId: String?, val surveyHash: String?) : c_2() {

    override fun onPostExecute(result: JSONObject?) {
        try {
            if (result != null) {
                val surveyStatus = result.getJSONObject(fragment.surveyStatusKey)
                val html = result.getString(fragment.htmlKey)
                val isSurveyClosed = surveyStatus.getBoolean(fragment.collectorClosedKey)

                // isAdded is checked because requireContext and startActivity fail on a detached
                // fragment.
                if (!isSurveyClosed && fragment.isAdded) {
                    ValmeraApplication.surveyFragment = SMFeedbackFragment.a(surveyId, html, true)
                    fragment.startActivity(Intent().setClassName(fragment.requireContext(), "co.valmera.app.ui.common.surveymonkey.SMSurveyActivity")
                            .putExtra("PARAM_SURVEY_MONKEY_HASH", surveyHash)
                            .putExtra("PARAM_SURVEY_MONKEY_SCREEN", "COURSE"))
                } else {
                    // A closed survey or a detached fragment drops any earlier survey fragment so
                    // none is shown.
                    ValmeraApplication.surveyFragment = null
                }
            } else {
                ValmeraApplication.surveyFragment = null
            }

        } catch (e: JSONException) {
            // A missing key or wrong type lands here and leaves surveyFragment as it was.
            e.printStackTrace()
        }
    }
}
