/*
 * Feeds each change of the SearchView text to the fragment adapter's filter, so the contact list
 * narrows as the user types.
 */
package app.contacts.select;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SelectContactsFragment fragment;

    public SearchQueryListener(SelectContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String p0) {
        // Returning false leaves a submit to SearchView's default handling, since filtering has
        // already run on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String p0) {
        // TextUtils.isEmpty treats both null and "" as empty, so the filter never receives null
        // and sets a result for every change.
        if(TextUtils.isEmpty(p0))
            SelectContactsFragment.getAdapter(fragment).getFilter().filter("");
        else SelectContactsFragment.getAdapter(fragment).getFilter().filter(p0);
        return true;
    }
}
