/*
 * Caches surveys, user traits, already-sent attributes, a visitor id, an SDK version string and
 * seen survey ids in one SharedPreferences object. Lists and maps are stored as strings made by
 * the SurveyApi serializer, the visitor id as a long, and the seen ids as a native string set.
 * Readers hide failures: an IOException while parsing is logged, and an empty list or map is
 * returned in its place.
 */
package app.survey.storage;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import surveys.sdk.core.data.api.SurveyApi;
import survey.model.Survey;
import app.survey.traits.Extra;
import surveys.sdk.core.utils.ErrorLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("ApplySharedPref")
public class SharedPrefsSurveyStorage implements SurveyStorage {

    private static final String SURVEYS_KEY = "surveys";
    private static final String USER_TRAITS_KEY = "userTraits";
    private static final String ALREADY_SEND_ATTRIBUTES_KEY = "alreadySendAttributes";
    private static final String VISITOR_ID_KEY = "visitorId";
    private static final String SDK_VERSION_KEY = "sdkVersionKey";
    private static final String SEEN_SURVEY_IDS_KEY = "seenSurveyIds";

    public final SurveyApi serializer;
    public final SharedPreferences prefs;
    public ErrorLogger errorReporter;

    public SharedPrefsSurveyStorage(SharedPreferences prefs, SurveyApi serializer, ErrorLogger errorReporter) {
        this.prefs = prefs;
        this.serializer = serializer;
        this.errorReporter = errorReporter;
    }

    @Override
    public void saveSurveys(List<Survey> surveys) {
        // apply writes in the background, unlike the commit used for the SDK version, the seen ids
        // and clear.
        prefs.edit().putString(SURVEYS_KEY, serializer.serializeSurveys(surveys)).apply();
    }

    @Override
    public void saveUserTraits(List<Extra> extras) {
        prefs.edit().putString(USER_TRAITS_KEY, serializer.serializeUserTraits(extras)).apply();
    }

    @Override
    public List<Survey> getSurveys() {
        try {
            // When nothing is stored, null is handed to the deserializer, and a null result is
            // turned into an empty list below.
            List<Survey> surveys = serializer.deserializeSurveys(prefs.getString(SURVEYS_KEY, null));
            return surveys == null ? new ArrayList<Survey>() : surveys;
        } catch (IOException e) {
            errorReporter.logException(e);
            return new ArrayList<Survey>();
        }
    }

    @Override
    public void saveVisitorId(long visitorId) {
        prefs.edit().putLong(VISITOR_ID_KEY, visitorId).apply();
    }

    @Override
    public void saveSdkVersion(String version) {
        prefs.edit().putString(SDK_VERSION_KEY, version).commit();
    }

    @Override
    public void saveAlreadySentAttributes(Map<String, String> attributes) {
        prefs.edit().putString(ALREADY_SEND_ATTRIBUTES_KEY, serializer.serializeAttributes(attributes)).apply();
    }

    @Override
    public Map<String, String> getAlreadySentAttributes() {
        try {
            // The contains check keeps the empty-string default from reaching the parser, so a
            // missing key falls through to the empty map.
            if (prefs.contains(ALREADY_SEND_ATTRIBUTES_KEY)) {
                return serializer.deserializeAttributes(prefs.getString(ALREADY_SEND_ATTRIBUTES_KEY, ""));
            }
        } catch (IOException e) {
            errorReporter.logException(e);
        }
        return new HashMap<>();
    }

    @Override
    public void clear() {
        // Wipes every entry in the preferences object, not only the keys this class writes.
        prefs.edit().clear().commit();
    }

    @Override
    public Long getVisitorId() {
        // Returns null rather than 0 when no id has been saved, so an unset visitor can be told
        // apart from a stored id of 0.
        return prefs.contains(VISITOR_ID_KEY) ? prefs.getLong(VISITOR_ID_KEY, 0) : null;
    }

    @Override
    public String getSdkVersion() {
        // Gives an empty string when no version has been saved.
        return prefs.getString(SDK_VERSION_KEY, "");
    }

    @Override
    public Set<String> getSeenSurveyIds() {
        return prefs.getStringSet(SEEN_SURVEY_IDS_KEY, new HashSet<String>());
    }

    @Override
    public void addSeenSurveyId(String id) {
        // the set returned by SharedPreferences must not be modified in place
        Set<String> ids = new HashSet<>(getSeenSurveyIds());
        ids.add(id);
        // commit stores the new set before the method returns. For example, stored {a} plus id b
        // writes {a, b}, and adding a duplicate writes the set unchanged.
        prefs.edit().putStringSet(SEEN_SURVEY_IDS_KEY, ids).commit();
    }

    @Override
    public List<Extra> getUserTraits() {
        try {
            // Same null handling as getSurveys: with no stored string, null goes to the parser,
            // and a null result becomes an empty list.
            List<Extra> userTraits = serializer.deserializeUserTraits(prefs.getString(USER_TRAITS_KEY, null));
            return userTraits == null ? new ArrayList<Extra>() : userTraits;
        } catch (IOException e) {
            errorReporter.logException(e);
            return new ArrayList<Extra>();
        }
    }

}
