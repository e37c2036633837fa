package co.valmera.app.ui.tutor.home;

import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.base.HomePagerAdapter;

import app.home.presenter.SurveyFeedbackTask;

import e.m.a.a.c_2;

/**
 * The tutor's home. Its tabs (dashboard, batches, chats, timetable, store) are added by the areas
 * that bring their fragments.
 */
public class HomeActivity extends BaseHomeActivity {

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void addTabs(HomePagerAdapter adapter) {
    }

    @Override
    protected c_2 surveyTask(String url, String surveyHash) {
        return new SurveyFeedbackTask(this, url, surveyHash);
    }
}
