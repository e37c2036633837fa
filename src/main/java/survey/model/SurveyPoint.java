package survey.model;

import app.survey.ui.SurveyController;
import app.survey.ui.SurveyPresenter;

/**
 * Contract for one survey point: identity accessors plus createView, which builds a presenter for
 * a controller.
 */
public interface SurveyPoint {

    String getKey();

    long getId();

    String getType();

    String getTitle();

    SurveyPresenter createView(SurveyController view);
}
