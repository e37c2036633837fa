/*
 * Forwards each click on a contact row to the AddFromContactsAdapter.AddFromContactsViewHolder it
 * was built with by calling its onClick. ButterKnife's DebouncingOnClickListener calls doClick and
 * ignores a further click that arrives while one is still being handled.
 */
package app.contacts.select;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.selectcontacts.AddFromContactsAdapter;
import co.valmera.app.ui.common.selectcontacts.AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding;

public class ContactBindingClickListener extends DebouncingOnClickListener {
    public final AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding binding;

    public final AddFromContactsAdapter.AddFromContactsViewHolder holder;

    public ContactBindingClickListener(AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding binding, AddFromContactsAdapter.AddFromContactsViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is not used; the holder given at construction decides what the click
        // means.
        holder.onClick();
    }
}
