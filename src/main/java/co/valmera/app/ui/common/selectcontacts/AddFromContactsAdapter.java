package co.valmera.app.ui.common.selectcontacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.contact.ContactModel;

import app.contacts.select.ContactsFilter;

import java.util.ArrayList;

/**
 * The phone's contacts with a box each to pick them (one at a time when single); a search shows
 * those whose name or number matches.
 */
public class AddFromContactsAdapter extends RecyclerView.Adapter<AddFromContactsAdapter.AddFromContactsViewHolder> implements Filterable {

    private final LayoutInflater inflater;
    private final boolean single;
    private ArrayList<ContactModel> contacts;
    private ArrayList<ContactModel> allContacts;

    public AddFromContactsAdapter(Context context, ArrayList<ContactModel> contacts, boolean single) {
        this.inflater = LayoutInflater.from(context);
        this.contacts = contacts;
        this.single = single;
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

    public void showContacts(ArrayList<ContactModel> contacts) {
        this.contacts = contacts;
        this.allContacts = null;
        notifyDataSetChanged();
    }

    public ArrayList<ContactModel> getPickedContacts() {
        ArrayList<ContactModel> picked = new ArrayList<>();
        for (ContactModel contact : allContacts != null ? allContacts : contacts) {
            if (contact.isSelected()) {
                picked.add(contact);
            }
        }
        return picked;
    }

    @Override
    public Filter getFilter() {
        return new ContactsFilter(this);
    }

    @Override
    public AddFromContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddFromContactsViewHolder(inflater.inflate(R.layout.item_pick_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(AddFromContactsViewHolder holder, int position) {
        ContactModel contact = contacts.get(position);
        holder.tv_name.setText(contact.getName());
        holder.tv_mobile.setText(contact.getMobile());
        holder.cb_contact.setChecked(contact.isSelected());
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public class AddFromContactsViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_mobile;
        public CheckBox cb_contact;

        AddFromContactsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Picks the contact, or lets it go.
         */
        public void onClick() {
            ContactModel contact = contacts.get(getAdapterPosition());
            boolean pick = !contact.isSelected();
            if (single && pick) {
                for (ContactModel other : getPickedContacts()) {
                    other.setSelected(false);
                }
            }
            contact.setSelected(pick);
            notifyDataSetChanged();
        }
    }
}
