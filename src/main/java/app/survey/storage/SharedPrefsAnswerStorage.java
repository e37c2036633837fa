/*
 * Keeps pending answer payloads, closed-survey payloads and seen survey ids in one
 * SharedPreferences object. Payload sets are turned into a string by the SurveyApi serializer when
 * saved and parsed back when read, while seen ids are stored as a native string set. Every write
 * uses commit. Reads never fail: a missing key, or an IOException while parsing, yields an empty
 * set, and the exception goes to the error logger.
 */
package app.survey.storage;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import surveys.sdk.core.data.remote.AnswerPayload;
import surveys.sdk.core.data.api.SurveyApi;
import surveys.sdk.core.utils.ErrorLogger;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Silences the lint warning about the synchronous commit calls below.
 */
@SuppressLint("ApplySharedPref")
public class SharedPrefsAnswerStorage implements AnswerStorage {

    private static final String ANSWERS_TO_SEND_KEY = "answersToSend";
    private static final String CLOSED_SURVEYS_TO_SEND_KEY = "closedSurveysToSend";
    /**
     * This key differs from the seen-ids key in SharedPrefsSurveyStorage, so the two sets stay
     * separate even if both classes share one preferences file.
     */
    private static final String SEEN_SURVEY_TO_SEND_IDS_KEY = "seenSurveyToSendIds";

    public final SurveyApi serializer;
    public final SharedPreferences prefs;
    public ErrorLogger errorReporter;

    public SharedPrefsAnswerStorage(SharedPreferences prefs, SurveyApi serializer, ErrorLogger errorReporter) {
        this.prefs = prefs;
        this.serializer = serializer;
        this.errorReporter = errorReporter;
    }

    @Override
    public void saveAnswersToSend(Set<AnswerPayload> answersToSend) {
        prefs.edit().putString(ANSWERS_TO_SEND_KEY, serializer.serializeRequests(answersToSend)).commit();
    }

    @Override
    public void saveClosedSurveysToSend(Set<AnswerPayload> closedSurveysToSend) {
        prefs.edit().putString(CLOSED_SURVEYS_TO_SEND_KEY, serializer.serializeRequests(closedSurveysToSend)).commit();
    }

    @Override
    public void saveSeenSurveyIds(Set<String> ids) {
        prefs.edit().putStringSet(SEEN_SURVEY_TO_SEND_IDS_KEY, ids).commit();
    }

    @Override
    public void clear() {
        // Removes every entry in the preferences object, not only the three keys above.
        prefs.edit().clear().commit();
    }

    @Override
    public Set<String> getSeenSurveyIds() {
        // The stored set is returned as is, with no copy made here, so a caller must copy it
        // before changing it.
        return prefs.getStringSet(SEEN_SURVEY_TO_SEND_IDS_KEY, new HashSet<String>());
    }

    @Override
    public Set<AnswerPayload> getClosedSurveysToSend() {
        // The contains check keeps the empty-string default from ever reaching the parser when
        // nothing has been saved.
        if (!prefs.contains(CLOSED_SURVEYS_TO_SEND_KEY)) {
            return new HashSet<>();
        }
        try {
            return serializer.deserializeRequests(prefs.getString(CLOSED_SURVEYS_TO_SEND_KEY, ""));
        } catch (IOException e) {
            errorReporter.logException(e);
            return new HashSet<>();
        }
    }

    @Override
    public Set<AnswerPayload> getAnswersToSend() {
        if (!prefs.contains(ANSWERS_TO_SEND_KEY)) {
            return new HashSet<>();
        }
        try {
            return serializer.deserializeRequests(prefs.getString(ANSWERS_TO_SEND_KEY, ""));
        } catch (IOException e) {
            errorReporter.logException(e);
            return new HashSet<>();
        }
    }
}
