package app.contacts.select;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.common.selectcontacts.AddFromContactsAdapter;
import co.valmera.app.ui.common.selectcontacts.AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding;

/**
 * Second click handler bound to the same contact row holder; it also forwards to the holder's
 * onClick and ignores the view.
 */
public class ContactHolderClickListener extends b_2 {
    public final AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding binding;

    public final AddFromContactsAdapter.AddFromContactsViewHolder holder;

    public ContactHolderClickListener(AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding binding, AddFromContactsAdapter.AddFromContactsViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void a(View p0) {
        holder.onClick();
    }
}
