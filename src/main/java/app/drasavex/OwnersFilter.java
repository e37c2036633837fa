/*
 * Android Filter for the co-owners list. performFiltering keeps the owners whose name or mobile
 * matches the query, working from a full list cached on the adapter. publishResults replaces the
 * adapter's shown list and refreshes it.
 */
package app.drasavex;

import android.widget.Filter;

import co.valmera.app.data.model.batch.settings.BatchOwner;
import co.valmera.app.ui.tutor.batchdetails.settings.TutorCownersAdapter;

import app.deeplink2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OwnersFilter extends Filter {

    public final TutorCownersAdapter adapter;

    public OwnersFilter(TutorCownersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        FilterResults results = new FilterResults();
        List<BatchOwner> tempList = new ArrayList<>();

        // keep the full list before the shown one gets replaced by filter results
        if (TutorCownersAdapter.getAllOwners(adapter) == null)
            TutorCownersAdapter.setAllOwners(adapter, TutorCownersAdapter.getOwners(adapter));

        // A null query leaves results.values null, which publishResults treats as no change. An
        // empty full list gives an empty result, which clears the shown list.
        if (charSequence != null) {
            if (TutorCownersAdapter.getAllOwners(adapter) != null && TutorCownersAdapter.getAllOwners(adapter).size() > 0) {
                for (BatchOwner wp : TutorCownersAdapter.getAllOwners(adapter)) {
                    boolean isNameMatched = DateUtils.isMatch(wp.getName(), String.valueOf(charSequence));
                    boolean isPhoneMatched = DateUtils.isMatch(wp.getMobile(), String.valueOf(charSequence));
                    // An owner is kept when either field matches, so one query can find an owner
                    // by name or by number.
                    if (isNameMatched || isPhoneMatched)
                        tempList.add(wp);
                }
            }
            results.values = tempList;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Filter calls this on the UI thread, so this is where the adapter list is replaced and
        // notified.
        if (filterResults.values != null) {
            TutorCownersAdapter.setOwners(adapter, (ArrayList<BatchOwner>) filterResults.values);
            adapter.notifyDataSetChanged();
        }
    }

}
