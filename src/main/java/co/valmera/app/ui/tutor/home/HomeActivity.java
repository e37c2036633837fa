package co.valmera.app.ui.tutor.home;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.base.HomePagerAdapter;

import app.videostore.courses.VideoStoreFragment;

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
        adapter.addTab(getString(R.string.store), VideoStoreFragment.Companion.newInstance());
    }
}
