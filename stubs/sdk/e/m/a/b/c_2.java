package e.m.a.b;

import android.net.Uri;

import org.json.JSONObject;

/**
 * Stand-in, under the name the app's files use, for the SurveyMonkey SDK's survey-link builder (no
 * registry serves the SDK): the link of a survey hash on the survey service, with the respondent's
 * details as its custom variables. A setting (valmera.surveymonkey.url) points it at the service.
 */
public final class c_2 {

    private c_2() {
    }

    public static String a(String surveyHash, JSONObject customVariables) {
        Uri.Builder link = Uri.parse(System.getProperty("valmera.surveymonkey.url", "https://www.surveymonkey.com/r/")).buildUpon()
                .appendPath(surveyHash);
        if (customVariables != null) {
            for (java.util.Iterator<String> keys = customVariables.keys(); keys.hasNext(); ) {
                String key = keys.next();
                link.appendQueryParameter(key, customVariables.optString(key));
            }
        }
        return link.build().toString();
    }
}
