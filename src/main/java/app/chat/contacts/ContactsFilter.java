/*
 * Filters the adapter's contacts by search text, keeping entries whose name or batch text matches
 * the query by DateUtils.isMatch. The first run saves the adapter's current filtered list as the
 * unfiltered source, so later queries search that saved list rather than earlier results.
 * publishResults then replaces the adapter's filtered list and refreshes it.
 */
package app.chat.contacts;

import android.widget.Filter;

import co.valmera.app.data.model.chat.ChatContact;
import co.valmera.app.ui.common.chat.contacts.ChatContactsAdapter;

import app.deeplink2.DateUtils;

import java.util.ArrayList;

public class ContactsFilter extends Filter {
    public final ChatContactsAdapter adapter;

    public ContactsFilter(ChatContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence input) {
        FilterResults results = new FilterResults();
        ArrayList<ChatContact> filterList = new ArrayList();

        //Set unFilteredList to filteredList first time when unFilteredList is null
        if (ChatContactsAdapter.getUnfilteredList(adapter) == null) {
            ChatContactsAdapter.setUnfilteredList(adapter, ChatContactsAdapter.getFilteredList(adapter));
        }

        // A null query leaves results.values null, so publishResults changes nothing. An empty or
        // missing source list gives an empty result, which clears the shown list.
        if (input != null) {
            if ((ChatContactsAdapter.getUnfilteredList(adapter) != null) && ChatContactsAdapter.getUnfilteredList(adapter).size() > 0) {
                for (ChatContact chatContact : ChatContactsAdapter.getUnfilteredList(adapter)) {
                    // Null names or batch text count as no match instead of reaching isMatch.
                    boolean nameFound = chatContact.getName() != null && DateUtils.isMatch(chatContact.getName(), String.valueOf(input));

                    boolean batchFound = chatContact.getBatchData() != null && DateUtils.isMatch(chatContact.getBatchData(), String.valueOf(input));

                    if (nameFound || batchFound) {
                        filterList.add(chatContact);
                    }
                }
            }
            results.values = filterList;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        if (results.values != null) {
            ChatContactsAdapter.setFilteredList(adapter, (ArrayList<ChatContact>) results.values);
            adapter.notifyDataSetChanged();
        }
    }
}
