/*
 * Pushes every change of the search text into the fragment's search-query subject for its
 * subscribers. Submits are not handled here and return false, so the search view's default submit
 * action still runs.
 */
package app.tutor.chatslist;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final ChatsListFragment fragment;

    public SearchQueryListener(ChatsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        ChatsListFragment.getSearchQuerySubject(fragment).onNext(query);
        return true;
    }
}
