/*
 * Applies a debounced search once its delay has passed, storing the captured query on the fragment
 * and refreshing its folders.
 */
package app.freeresources.studymaterial;

import android.os.Handler;

import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;

import java.util.TimerTask;

public class SearchQueryTask extends TimerTask {

    public final SearchQueryListener outer;
    public final String query;

    public SearchQueryTask(SearchQueryListener outer, String query) {
        this.outer = outer;
        this.query = query;
    }

    @Override
    public void run() {
        // run is called on the Timer's own thread, so the fragment update is posted to the
        // fragment's Handler and runs on that handler's thread instead.
        Handler handler = StudyMaterialFragment.getSearchHandler(outer.fragment);
        handler.post(() -> {
            StudyMaterialFragment.setSearchQuery(outer.fragment, query);
            StudyMaterialFragment.refreshFolders(outer.fragment, true);
        });
    }
}
