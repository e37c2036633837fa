/*
 * Fields that Moshi fills from the loadSurveys reply; installedRequestNeeded stays false when the
 * reply omits it.
 */
package surveys.sdk.core.data.remote;

import survey.model.Survey;
import survey.model.Theme;

import java.util.List;

/**
 * The surveys of the organisation, their themes, and whether this install is new to the service.
 */
public class SurveysResponse {

    public List<Survey> surveys;

    public List<Theme> themes;

    public boolean installedRequestNeeded;
}
