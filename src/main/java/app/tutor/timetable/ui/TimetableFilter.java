/*
 * Filters the timetable adapter's events by search text on the Filter's worker, then swaps the
 * matches into the adapter when the results are published. On the first run the adapter's current
 * list is saved as the original, and later searches match against that saved list. Each result
 * replaces only the adapter's events list.
 */
package app.tutor.timetable.ui;

import android.widget.Filter;

import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableAdapter;

import app.deeplink2.DateUtils;

import java.util.ArrayList;

public class TimetableFilter extends Filter {
    public final TimeTableAdapter adapter;

    public TimetableFilter(TimeTableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();

        ArrayList<TimetableEvent> filteredList = new ArrayList<>();

        // Keep the unfiltered list the first time a filter runs
        if (TimeTableAdapter.getOriginalEvents(adapter) == null) {
            // From here on the saved list is only read, so each new query starts from the full set
            // rather than from the last result.
            TimeTableAdapter.setOriginalEvents(adapter, TimeTableAdapter.getEvents(adapter));
        }

        // A null constraint leaves values null, and publishResults then keeps the current list. A
        // non-null constraint always produces a list, which is empty if nothing matched or no
        // events are stored.
        if (constraint != null) {
            if (TimeTableAdapter.getOriginalEvents(adapter) != null && TimeTableAdapter.getOriginalEvents(adapter).size() > 0) {
                for (TimetableEvent filteredItem : TimeTableAdapter.getOriginalEvents(adapter)) {
                    boolean eventName = DateUtils.isMatch(filteredItem.getName(), String.valueOf(constraint));
                    boolean detailOfEvent = DateUtils.isMatch(filteredItem.getDetail1(), String.valueOf(constraint));
                    boolean detail2OfEvent = DateUtils.isMatch(filteredItem.getDetail2(), String.valueOf(constraint));

                    // An event is kept if its name, its first detail or its second detail matches.
                    // For example, a query that matches only detail 2 still includes the event.
                    if (eventName || detailOfEvent || detail2OfEvent) {
                        filteredList.add(filteredItem);
                    }
                }
            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @SuppressWarnings({"unchecked", "unused"})
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        if (filterResults.values != null) {
            // The cast depends on performFiltering storing only an ArrayList of TimetableEvent in
            // values.
            TimeTableAdapter.setEvents(adapter, (ArrayList<TimetableEvent>) filterResults.values);
            adapter.notifyDataSetChanged();
        }
    }
}
