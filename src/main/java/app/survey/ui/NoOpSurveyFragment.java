/*
 * Content fragment whose applyStyle does nothing; SurveyPresenter returns it when a subclass
 * supplies no content of its own.
 */
package app.survey.ui;

import survey.model.ColorScheme;

public class NoOpSurveyFragment extends BaseSurveyFragment {
    @Override
    public void applyStyle(ColorScheme style) {}
}
