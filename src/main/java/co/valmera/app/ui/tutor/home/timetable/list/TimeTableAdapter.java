/*
 * Shows one day's timetable entries in a RecyclerView, binding each entry's name and two details.
 * Edit and delete controls appear only when the adapter was built editable and the entry has the
 * Event type. events is the list on screen and originalEvents an unfiltered copy set aside.
 * Filtering is handed to a TimetableFilter built around this adapter, and the static accessors
 * expose both lists outside the class. Taps go from the holder to the TimetableListener given at
 * construction.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.timetable.TimetableEvent;

import app.tutor.timetable.ui.TimetableFilter;

import java.util.ArrayList;

/**
 * The events and tests of a day; a tutor's events offer edit and delete. The search filters them
 * (TimetableFilter), keeping the day's whole list aside.
 */
public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.TimetableViewHolder> implements Filterable {

    /**
     * Hears a row tapped, and its edit and delete controls.
     */
    public interface TimetableListener {
        void onEventClicked(TimetableEvent event);

        void onEditClicked(TimetableEvent event);

        void onOptionsClicked(TimetableEvent event);
    }

    private final LayoutInflater inflater;
    private final boolean editable;
    private final TimetableListener listener;
    /**
     * Starts empty and setItems replaces a null list with an empty one, so getItemCount always has
     * a size to return.
     */
    private ArrayList<TimetableEvent> events = new ArrayList<>();
    /**
     * null means no unfiltered copy is held.
     */
    private ArrayList<TimetableEvent> originalEvents;

    public TimeTableAdapter(Context context, boolean editable, TimetableListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.editable = editable;
        this.listener = listener;
    }

    public static ArrayList<TimetableEvent> getOriginalEvents(TimeTableAdapter adapter) {
        return adapter.originalEvents;
    }

    public static void setOriginalEvents(TimeTableAdapter adapter, ArrayList<TimetableEvent> events) {
        adapter.originalEvents = events;
    }

    public static ArrayList<TimetableEvent> getEvents(TimeTableAdapter adapter) {
        return adapter.events;
    }

    public static void setEvents(TimeTableAdapter adapter, ArrayList<TimetableEvent> events) {
        adapter.events = events;
    }

    /**
     * A new day's list; the search filters it from now on.
     */
    public void setItems(ArrayList<TimetableEvent> items) {
        events = items != null ? items : new ArrayList<>();
        // Dropping the old copy makes a later filter start from the new day's list instead of the
        // previous day's.
        originalEvents = null;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // A new filter on every call, each bound to this adapter.
        return new TimetableFilter(this);
    }

    @Override
    public TimetableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimetableViewHolder(inflater.inflate(R.layout.item_timetable_event, parent, false));
    }

    @Override
    public void onBindViewHolder(TimetableViewHolder holder, int position) {
        TimetableEvent event = events.get(position);
        holder.tv_name.setText(event.getName());
        holder.tv_detail1.setText(event.getDetail1());
        holder.tv_detail2.setText(event.getDetail2());
        // Example: editable true and type Event gives VISIBLE; any other type, or a non-editable
        // adapter, gives GONE.
        holder.ll_event_actions.setVisibility(editable && event.getType() == TimetableEvent.EVENT_TYPE.Event ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class TimetableViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_detail1;
        public TextView tv_detail2;
        public View ll_event_actions;

        TimetableViewHolder(View itemView) {
            super(itemView);
            // Fills the four public fields and wires the three click methods below through the
            // binding class.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The row is tapped.
         */
        public void onOptionsClicked() {
            // The position is read at tap time, so the entry matches the row's current place in
            // events even after the list was filtered or replaced.
            listener.onEventClicked(events.get(getAdapterPosition()));
        }

        public void onEditClicked() {
            listener.onEditClicked(events.get(getAdapterPosition()));
        }

        public void onDeleteClicked() {
            // The delete tap is passed to listener.onOptionsClicked, while the row tap above goes
            // to onEventClicked.
            listener.onOptionsClicked(events.get(getAdapterPosition()));
        }
    }
}
