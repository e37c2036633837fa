/*
 * Contract for the local survey cache: the survey list, user traits, attributes already sent, the
 * visitor id, an SDK version string and the ids of surveys already seen (added one at a time),
 * plus a clear-all.
 */
package app.survey.storage;

import survey.model.Survey;
import app.survey.traits.Extra;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SurveyStorage {

    void saveSurveys(List<Survey> surveys);

    void saveUserTraits(List<Extra> extras);

    void saveAlreadySentAttributes(Map<String, String> alreadySentAttributes);

    void saveVisitorId(long visitorId);

    void saveSdkVersion(String version);

    List<Survey> getSurveys();

    Long getVisitorId();

    Map<String, String> getAlreadySentAttributes();

    List<Extra> getUserTraits();

    Set<String> getSeenSurveyIds();

    void addSeenSurveyId(String id);

    void clear();

    String getSdkVersion();
}
