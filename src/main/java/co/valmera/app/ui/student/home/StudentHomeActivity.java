package co.valmera.app.ui.student.home;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.base.HomePagerAdapter;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

import app.ui.student.home.SurveyStatusTask;

import e.m.a.a.c_2;
import app.videostore.courses.VideoStoreFragment;

/**
 * The student's home. Its tabs (dashboard, batches, chats, timetable, store) are added by the
 * areas that bring their fragments.
 */
public class StudentHomeActivity extends BaseHomeActivity {

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void addTabs(HomePagerAdapter adapter) {
        adapter.addTab(getString(R.string.tab_chats), new ChatsListFragment());
        adapter.addTab(getString(R.string.tab_timetable), new TimeTableFragment());
        adapter.addTab(getString(R.string.store), VideoStoreFragment.Companion.newInstance());
    }

    @Override
    protected c_2 surveyTask(String url, String surveyHash) {
        return new SurveyStatusTask(this, url, surveyHash);
    }
}
