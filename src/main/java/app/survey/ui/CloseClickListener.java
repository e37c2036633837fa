/*
 * Debounced handler for the close button: a click calls controller.close(), which ends the survey
 * as closed by the user and saves its closed status.
 */
package app.survey.ui;

import android.view.View;

public class CloseClickListener extends DebouncedClickListener {

    public final SurveyPointFragment surveyPointFragment;
    public final SurveyController controller;

    public CloseClickListener(SurveyPointFragment surveyPointFragment, SurveyController controller) {
        this.surveyPointFragment = surveyPointFragment;
        this.controller = controller;
    }

    @Override
    public void onSingleClick(View v) {
        controller.close();
    }
}
