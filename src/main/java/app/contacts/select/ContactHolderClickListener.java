/*
 * Turns clicks on a contact row into onClick calls on the
 * AddFromContactsAdapter.AddFromContactsViewHolder passed in at construction. The
 * DebouncingOnClickListener base class filters out rapid repeat clicks before doClick runs.
 */
package app.contacts.select;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.selectcontacts.AddFromContactsAdapter;
import co.valmera.app.ui.common.selectcontacts.AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding;

public class ContactHolderClickListener extends DebouncingOnClickListener {
    public final AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding binding;

    public final AddFromContactsAdapter.AddFromContactsViewHolder holder;

    public ContactHolderClickListener(AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding binding, AddFromContactsAdapter.AddFromContactsViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        // The view argument is ignored; each instance is tied to exactly one holder.
        holder.onClick();
    }
}
