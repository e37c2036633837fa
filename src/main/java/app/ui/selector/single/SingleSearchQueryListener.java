/*
 * Handles each change of the single-item selector's search text by first calling the fragment's
 * resetSearch, then either showing the adapter's empty state or filtering by the text. Submitting
 * returns false and is left to the SearchView.
 */
package app.ui.selector.single;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemFragment;

public class SingleSearchQueryListener implements SearchView.OnQueryTextListener {
    public final SelectSingleItemFragment fragment;

    public SingleSearchQueryListener(SelectSingleItemFragment selectSingleItemFragment) {
        this.fragment = selectSingleItemFragment;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String str) {
        SelectSingleItemFragment.resetSearch(this.fragment);
        // An empty or null query skips the filter and calls the adapter's showEmpty instead, so no
        // match list is built.
        if (TextUtils.isEmpty(str)) {
            SelectSingleItemFragment.getAdapter(this.fragment).showEmpty();
            return true;
        }
        SelectSingleItemFragment.getAdapter(this.fragment).getFilter().filter(str);
        return true;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String str) {
        return false;
    }
}
