/*
 * Builds a survey web link by appending a survey id to a base URL, followed by a query string made
 * from the string values of an optional JSON object.
 */
package survey.link;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkBuilder {

    public static String buildLink(String surveyId, JSONObject extra) {
        // A system property can override the base URL, and the id is appended without encoding.
        String surveyLink = System.getProperty("valmera.surveymonkey.url", "https://www.surveymonkey.com/r/") + surveyId;
        String extraQueryParams = "";
        if (extra != null) {
            extraQueryParams = toQueryString(extra);
        }
        return surveyLink + extraQueryParams;
    }

    /**
     * Builds a query string from the string values of the given object; other values are skipped.
     */
    public static String toQueryString(JSONObject json) {
        ArrayList<String> params = new ArrayList<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                if (json.get(key) instanceof String) {
                    String param = String.format("%1$s=%2$s", key, Uri.encode(json.getString(key)));
                    params.add(param);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An object with no string values yields just "?". For example, {"a":"x y","n":1} yields
        // "?a=x%20y": keys are used as is and only values are encoded.
        return "?" + TextUtils.join("&", params);
    }

}
