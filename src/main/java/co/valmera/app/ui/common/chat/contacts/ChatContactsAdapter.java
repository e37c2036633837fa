/*
 * Lists chat contacts with their name and batch text, and supports searching through
 * ContactsFilter. Rows come from filteredList, which starts as the constructor's list itself,
 * while unfilteredList starts null. Both lists are read and replaced only through the static
 * accessors, which give code outside the adapter access to them. Each bound row passes its contact
 * to the listener on a tap, or has no click handler when the listener is null.
 */
package co.valmera.app.ui.common.chat.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.chat.ChatContact;

import app.chat.contacts.ContactsFilter;

import java.util.ArrayList;

/**
 * Chat contacts with their batches, searched by name or batch; a tap hands the contact on.
 */
public class ChatContactsAdapter extends RecyclerView.Adapter<ChatContactsAdapter.ContactViewHolder> implements Filterable {

    /**
     * Hears a contact tapped.
     */
    public interface OnContactClickListener {
        void onContactClicked(ChatContact contact);
    }

    /**
     * The list that is shown. Replacing it through setFilteredList does not notify the adapter, so
     * the change appears only after a notify call.
     */
    private ArrayList<ChatContact> filteredList;
    /**
     * Stays null until setUnfilteredList is called.
     */
    private ArrayList<ChatContact> unfilteredList;
    private final OnContactClickListener listener;

    public ChatContactsAdapter(ArrayList<ChatContact> contacts, OnContactClickListener listener) {
        this.filteredList = contacts;
        this.listener = listener;
    }

    public static ArrayList<ChatContact> getUnfilteredList(ChatContactsAdapter adapter) {
        return adapter.unfilteredList;
    }

    public static void setUnfilteredList(ChatContactsAdapter adapter, ArrayList<ChatContact> list) {
        adapter.unfilteredList = list;
    }

    public static ArrayList<ChatContact> getFilteredList(ChatContactsAdapter adapter) {
        return adapter.filteredList;
    }

    public static void setFilteredList(ChatContactsAdapter adapter, ArrayList<ChatContact> list) {
        adapter.filteredList = list;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter tied to this adapter.
        return new ContactsFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts only the shown list, so a filter result that replaces it changes the row count,
        // for example from 10 contacts down to 3 rows.
        return filteredList.size();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        ChatContact contact = filteredList.get(position);
        holder.name.setText(contact.getName());
        holder.batches.setText(contact.getBatchData());
        // The click captures the contact at bind time, and a recycled row gets a new listener when
        // it is bound again. With a null listener any earlier click handler is cleared.
        holder.itemView.setOnClickListener(listener != null ? view -> listener.onContactClicked(contact) : null);
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView batches;

        /**
         * Both ids must exist in item_chat_contact, or the setText calls in onBindViewHolder fail
         * on null.
         */
        ContactViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_contact_name);
            batches = itemView.findViewById(R.id.tv_contact_batches);
        }
    }
}
