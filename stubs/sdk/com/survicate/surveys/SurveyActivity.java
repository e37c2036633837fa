package com.survicate.surveys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.survey.ui.MessagePresenter;
import app.survey.ui.SurveyController;
import app.survey.ui.SurveyPresenter;

import co.nedstark.icsa.R;

import surveys.sdk.core.utils.ObservableValue;

/**
 * Stand-in for the Survicate survey SDK's screen (no registry serves the SDK): it hosts the point
 * that the survey module's controller shows, one after another, and closes with the survey.
 */
public class SurveyActivity extends AppCompatActivity {

    private final ObservableValue.ValueListener<SurveyPresenter> pointListener = presenter -> presenter.attachTo(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survicate_activity_survey);
        SurveyController controller = getSurveyController();
        if (!controller.hasSurvey()) {
            finish();
            return;
        }
        controller.setCloseListener(this::finish);
        controller.getPresenterHolder().addListener(pointListener);
    }

    @Override
    protected void onDestroy() {
        getSurveyController().getPresenterHolder().removeListener(pointListener);
        getSurveyController().clearCloseListener();
        super.onDestroy();
    }

    /**
     * Back dismisses the survey.
     */
    @Override
    public void onBackPressed() {
        getSurveyController().close();
    }

    public SurveyController getSurveyController() {
        return Survicate.components().getApiClient();
    }

    public MessagePresenter getMessagePresenter() {
        return Survicate.components().getTaskScheduler();
    }
}
