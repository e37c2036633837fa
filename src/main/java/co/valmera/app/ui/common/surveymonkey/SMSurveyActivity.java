package co.valmera.app.ui.common.surveymonkey;

import android.os.Bundle;

import co.nedstark.icsa.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpPresenter;
import app.base.MvpView;

/**
 * The survey screen: the survey page that a screen's survey prompt fetched
 * (ValmeraApplication.surveyFragment), answered in place. "Done" marks the survey completed for
 * that screen (PARAM_SURVEY_MONKEY_SCREEN, the home when not given), so it is not prompted again;
 * leaving it otherwise lets the prompt come back another day.
 */
public class SMSurveyActivity extends BaseActivity {

    public MvpPresenter<MvpView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sm_survey);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_survey, ValmeraApplication.surveyFragment).commit();
        }
        findViewById(R.id.btn_survey_done).setOnClickListener(view -> onSurveyDone());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void onSurveyDone() {
        String screen = getIntent().getStringExtra("PARAM_SURVEY_MONKEY_SCREEN");
        ((ValmeraApplication) getApplication()).getApplicationComponent().getDataManager()
                .setCacheEntry(getIntent().getStringExtra("PARAM_SURVEY_MONKEY_HASH"), screen != null ? screen : "HOME");
        finish();
    }
}
