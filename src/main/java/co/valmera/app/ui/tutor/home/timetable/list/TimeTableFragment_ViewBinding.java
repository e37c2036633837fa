/*
 * Binds the timetable tab's search view, date text, empty message and list into the fragment. It
 * wires the date text to open the picker and a separate tv_search view to expand the search.
 * dateView and searchView keep their own references, so unbind can remove the listeners whatever
 * the fragment's fields hold. A second unbind throws.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.timetable.ui.DateTextClickListener;
import app.tutor.timetable.ui.SearchClickListener;

/**
 * Connects the timetable tab's views to the fragment and routes the date and search taps to it.
 */
public class TimeTableFragment_ViewBinding implements Unbinder {
    public TimeTableFragment target;
    public View dateView;
    public View searchView;

    public TimeTableFragment_ViewBinding(TimeTableFragment target, View source) {
        this.target = target;
        // The field svBatches maps to the layout id search_view.
        target.svBatches = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'svBatches'", SearchView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date' and method 'onDateTextClicked'", TextView.class);
        target.tv_no_events = Utils.findRequiredViewAsType(source, R.id.tv_no_events, "field 'tv_no_events'", TextView.class);
        target.rv_events = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rv_events'", RecyclerView.class);
        // tv_date is both a field and the date click target.
        dateView = target.tv_date;
        dateView.setOnClickListener(new DateTextClickListener(this, target));
        // tv_search is only a click target; the fragment gets no field for it.
        searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClicked'");
        searchView.setOnClickListener(new SearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        TimeTableFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        dateView.setOnClickListener(null);
        searchView.setOnClickListener(null);
        dateView = searchView = null;
        target.svBatches = null;
        target.tv_date = null;
        target.tv_no_events = null;
        target.rv_events = null;
    }
}
