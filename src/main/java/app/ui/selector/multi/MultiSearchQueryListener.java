/*
 * Feeds each change of the multi-item selector's search text into the adapter's filter and returns
 * true to mark the change handled; returning false on submit leaves that to the SearchView.
 */
package app.ui.selector.multi;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemFragment;

public class MultiSearchQueryListener implements SearchView.OnQueryTextListener {
    public final SelectMultiItemFragment fragment;

    public MultiSearchQueryListener(SelectMultiItemFragment selectMultiItemFragment) {
        this.fragment = selectMultiItemFragment;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String str) {
        // An empty or null query is passed on as "", so the filter gets a non-null constraint and
        // publishes a result list.
        if (TextUtils.isEmpty(str)) {
            SelectMultiItemFragment.getAdapter(this.fragment).getFilter().filter("");
            return true;
        }
        SelectMultiItemFragment.getAdapter(this.fragment).getFilter().filter(str);
        return true;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String str) {
        return false;
    }
}
