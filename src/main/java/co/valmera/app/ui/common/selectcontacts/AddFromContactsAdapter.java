/*
 * Holds the list shown, a full list and the checked contacts. Rows are bound from the shown list,
 * and each holder's onClick toggles its contact in the checked list. getFilter returns a
 * ContactsFilter, which is given the adapter and can read and replace both lists through the
 * static accessors. Because checks live in their own list rather than in the rows, a contact stays
 * checked while searches change the shown list.
 */
package co.valmera.app.ui.common.selectcontacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.contact.ContactModel;

import app.contacts.select.ContactsFilter;

import java.util.ArrayList;

/**
 * The phone's contacts with a check box each, searched by name or number; the checked ones are
 * kept across searches.
 */
public class AddFromContactsAdapter extends RecyclerView.Adapter<AddFromContactsAdapter.AddFromContactsViewHolder> implements Filterable {

    /**
     * The contacts on screen; row positions index this list.
     */
    private ArrayList<ContactModel> contacts;
    /**
     * Null until set through setAllContacts.
     */
    private ArrayList<ContactModel> allContacts;
    /**
     * Compared by ContactModel equality, so a contact counts as checked in any shown list that
     * holds an equal object.
     */
    private final ArrayList<ContactModel> selectedContacts = new ArrayList<>();

    public AddFromContactsAdapter(ArrayList<ContactModel> contacts) {
        this.contacts = contacts;
    }

    public static ArrayList<ContactModel> getContacts(AddFromContactsAdapter adapter) {
        return adapter.contacts;
    }

    public static void setContacts(AddFromContactsAdapter adapter, ArrayList<ContactModel> contacts) {
        adapter.contacts = contacts;
    }

    public static ArrayList<ContactModel> getAllContacts(AddFromContactsAdapter adapter) {
        return adapter.allContacts;
    }

    public static void setAllContacts(AddFromContactsAdapter adapter, ArrayList<ContactModel> contacts) {
        adapter.allContacts = contacts;
    }

    /**
     * The live list, not a copy; changes made through it show on the next bind.
     */
    public ArrayList<ContactModel> getSelectedContacts() {
        return selectedContacts;
    }

    @Override
    public Filter getFilter() {
        return new ContactsFilter(this);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public AddFromContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddFromContactsViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_from_contacts, parent, false));
    }

    @Override
    public void onBindViewHolder(AddFromContactsViewHolder holder, int position) {
        ContactModel contact = contacts.get(position);
        holder.tvName.setText(contact.getName());
        holder.tvMobile.setText(contact.getMobile());
        // Set on every bind because holders are reused; a recycled box would otherwise show the
        // previous row's state.
        holder.cbSelect.setChecked(selectedContacts.contains(contact));
    }

    public static class AddFromContactsViewHolder extends RecyclerView.ViewHolder {
        public final AddFromContactsAdapter adapter;
        public TextView tvName;
        public TextView tvMobile;
        public CheckBox cbSelect;

        AddFromContactsViewHolder(AddFromContactsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // The binding is not kept in a field here.
            new AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding(this, itemView);
        }

        /**
         * A tap on the row or its box checks the contact, or unchecks it.
         */
        public void onClick() {
            int position = getAdapterPosition();
            // NO_POSITION while the row is not tied to an item, for example during removal; the
            // tap is ignored then.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ContactModel contact = adapter.contacts.get(position);
            // remove reports whether the contact was checked: if so, it is now unchecked;
            // otherwise it is added. For an unchecked contact, remove returns false, add runs, and
            // the box is set checked.
            if (!adapter.selectedContacts.remove(contact)) {
                adapter.selectedContacts.add(contact);
            }
            cbSelect.setChecked(adapter.selectedContacts.contains(contact));
        }
    }
}
