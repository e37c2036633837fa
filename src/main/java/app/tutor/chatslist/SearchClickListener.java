/*
 * Routes a debounced click on the search control to the fragment's onSearchClicked handler. The
 * view binding is stored as a field, but doClick uses only the fragment.
 */
package app.tutor.chatslist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {

    public final ChatsListFragment_ViewBinding binding;
    public final ChatsListFragment fragment;

    public SearchClickListener(ChatsListFragment_ViewBinding binding, ChatsListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onSearchClicked();
    }
}
