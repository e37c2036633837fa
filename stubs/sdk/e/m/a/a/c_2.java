package e.m.a.a;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in, under the name the app's files use, for the SurveyMonkey SDK's task that fetches a
 * survey's page (no registry serves the SDK): execute(url) fetches the page of the survey link,
 * whose JSON holds "survey_status" (with "collector_closed") and the page's "html"; the app's
 * subclasses read it in onPostExecute. A failed fetch gives null.
 */
public class c_2 extends AsyncTask<String, Void, JSONObject> {

    @Override
    protected JSONObject doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    page.write(buffer, 0, read);
                }
                return new JSONObject(page.toString("UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
