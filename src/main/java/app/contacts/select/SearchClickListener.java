/*
 * Calls SelectContactsFragment.onSearchClicked for a click on the bound search view. The
 * debouncing base class makes quick double taps run it only once, and the clicked view itself is
 * not looked at.
 */
package app.contacts.select;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {
    public final SelectContactsFragment_ViewBinding binding;

    public final SelectContactsFragment fragment;

    public SearchClickListener(SelectContactsFragment_ViewBinding binding, SelectContactsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onSearchClicked();
    }
}
