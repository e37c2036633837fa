package co.valmera.app.ui.student.home;

import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.base.HomePagerAdapter;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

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
        adapter.addTab(getString(co.nedstark.icsa.R.string.tab_chats), new ChatsListFragment());
    }
}
