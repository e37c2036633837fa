/*
 * Filters the adapter's contacts by a search text and swaps the matching list into the adapter.
 * android.widget.Filter runs performFiltering off the UI thread, then publishResults on it. The
 * first run saves the adapter's current contacts as the full list. Every later search therefore
 * matches against that saved list, not against the result of an earlier search.
 */
package app.contacts.select;

import android.widget.Filter;

import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.common.selectcontacts.AddFromContactsAdapter;

import app.deeplink2.DateUtils;

import java.util.ArrayList;

public class ContactsFilter extends Filter {

    public final AddFromContactsAdapter adapter;

    public ContactsFilter(AddFromContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        FilterResults filterResults = new FilterResults();
        ArrayList<ContactModel> filteredList = new ArrayList<>();

        ArrayList<ContactModel> list = AddFromContactsAdapter.getAllContacts(adapter);
        // A copy is made only when no full list is stored yet, so later calls keep the first saved
        // copy.
        if (list == null) {
            //Save a copy
            AddFromContactsAdapter.setAllContacts(adapter, AddFromContactsAdapter.getContacts(adapter));
        }

        if (constraint != null) {
            // The list is read again after the possible save above, so the very first search also
            // sees the copied list.
            list = AddFromContactsAdapter.getAllContacts(adapter);
            if (list != null && (list).size() > 0) {
                for (ContactModel _temp : list) {
                    boolean isFound = false;
                    // A contact is kept when DateUtils.matches accepts either its name or its
                    // mobile number for the text.
                    if (DateUtils.matches(_temp.getName(), String.valueOf(constraint)) | DateUtils
                        .matches(_temp.getMobile(), String.valueOf(constraint))) {
                        isFound = true;
                    }

                    if (isFound) {
                        filteredList.add(_temp);
                    }
                }
            }
            // With a null constraint, values stays null and publishResults leaves the shown list
            // unchanged.
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {

        if (results.values != null) {
            // The filtered list replaces the adapter's shown contacts, while the saved full list
            // stays untouched for the next search.
            AddFromContactsAdapter.setContacts(adapter, (ArrayList<ContactModel>) results.values);
            adapter.notifyDataSetChanged();
        }
    }
}
