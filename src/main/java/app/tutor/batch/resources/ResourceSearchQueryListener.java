/*
 * Passes the search box text to both resource adapters as their filter on every change.
 */
package app.tutor.batch.resources;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;

public class ResourceSearchQueryListener implements SearchView.OnQueryTextListener {

    public final ResourcesFragment fragment;

    public ResourceSearchQueryListener(ResourcesFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling, since filtering already
        // runs on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Null or empty text clears the filter by passing null. Either adapter may not exist yet,
        // so each one is checked before use.
        if (TextUtils.isEmpty(newText)) {
            if (ResourcesFragment.getVideoResourceAdapter(fragment) != null)
                ResourcesFragment.getVideoResourceAdapter(fragment).filter(null);
            if (ResourcesFragment.getResourcesAdapter(fragment) != null)
                ResourcesFragment.getResourcesAdapter(fragment).filter(null);
        } else {
            if (ResourcesFragment.getVideoResourceAdapter(fragment) != null)
                ResourcesFragment.getVideoResourceAdapter(fragment).filter(newText);
            if (ResourcesFragment.getResourcesAdapter(fragment) != null)
                ResourcesFragment.getResourcesAdapter(fragment).filter(newText);
        }
        // True marks the text change as handled here.
        return true;
    }
}
