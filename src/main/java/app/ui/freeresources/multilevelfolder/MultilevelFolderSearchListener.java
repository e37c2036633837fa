/*
 * Live search for the folder details screen. Every text change filters the folder adapter and one
 * resource adapter, chosen by whether the activity has a batch. Submit is left to SearchView's
 * default handling.
 */
package app.ui.freeresources.multilevelfolder;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;

public class MultilevelFolderSearchListener implements SearchView.OnQueryTextListener {
    public final MultilevelFolderDetailsActivity activity;

    public MultilevelFolderSearchListener(MultilevelFolderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView run its default submit action, since filtering already
        // happened on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one sends filter(null) to
        // the adapters instead of the raw text.
        if (TextUtils.isEmpty(newText)) {
            // Each adapter is null-checked, so a missing one is skipped while the others still
            // filter.
            if (MultilevelFolderDetailsActivity.getFolderAdapter(activity) != null) {
                MultilevelFolderDetailsActivity.getFolderAdapter(activity).filter((String) null);
            }
            // With a batch, the batch resource adapter gets the query; otherwise the plain
            // resource adapter does, so the two are never both filtered.
            if (MultilevelFolderDetailsActivity.getBatch(activity) != null) {
                if (MultilevelFolderDetailsActivity.getBatchResourceAdapter(activity) != null) {
                    MultilevelFolderDetailsActivity.getBatchResourceAdapter(activity).filter((String) null);
                }
            } else if (MultilevelFolderDetailsActivity.getResourceAdapter(activity) != null) {
                MultilevelFolderDetailsActivity.getResourceAdapter(activity).filter((String) null);
            }
        } else {
            if (MultilevelFolderDetailsActivity.getFolderAdapter(activity) != null) {
                MultilevelFolderDetailsActivity.getFolderAdapter(activity).filter(newText);
            }
            if (MultilevelFolderDetailsActivity.getBatch(activity) != null) {
                if (MultilevelFolderDetailsActivity.getBatchResourceAdapter(activity) != null) {
                    MultilevelFolderDetailsActivity.getBatchResourceAdapter(activity).filter(newText);
                }
            } else if (MultilevelFolderDetailsActivity.getResourceAdapter(activity) != null) {
                MultilevelFolderDetailsActivity.getResourceAdapter(activity).filter(newText);
            }
        }
        // Returning true marks the text change as handled by this listener.
        return true;
    }
}
