/*
 * Binds an event row's name, two detail texts and action container into the holder, and wires
 * three taps: the whole row, edit and delete. Every listener is given both this binding and the
 * holder. unbind removes the listeners, then nulls the holder's fields, and throws if called
 * twice.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.timetable.ui.DeleteClickListener;
import app.tutor.timetable.ui.EditClickListener;
import app.tutor.timetable.ui.OptionsClickListener;

/**
 * Connects an event row's views to its holder and routes the row, edit and delete taps to it.
 */
public class TimeTableAdapter$TimetableViewHolder_ViewBinding implements Unbinder {
    public TimeTableAdapter.TimetableViewHolder target;
    public View[] clickViews;

    public TimeTableAdapter$TimetableViewHolder_ViewBinding(TimeTableAdapter.TimetableViewHolder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_detail1 = Utils.findRequiredViewAsType(source, R.id.tv_detail1, "field 'tv_detail1'", TextView.class);
        target.tv_detail2 = Utils.findRequiredViewAsType(source, R.id.tv_detail2, "field 'tv_detail2'", TextView.class);
        // Kept as a plain View because the adapter only switches its visibility.
        target.ll_event_actions = Utils.findRequiredView(source, R.id.ll_event_actions, "field 'll_event_actions'");
        // Index 0 is the row container, 1 the edit text, 2 the delete text; the listeners below
        // are set by this order.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.ll_event, "method 'onOptionsClicked'"),
                Utils.findRequiredView(source, R.id.tv_edit, "method 'onEditClicked'"),
                Utils.findRequiredView(source, R.id.tv_delete, "method 'onDeleteClicked'")};
        clickViews[0].setOnClickListener(new OptionsClickListener(this, target));
        clickViews[1].setOnClickListener(new EditClickListener(this, target));
        clickViews[2].setOnClickListener(new DeleteClickListener(this, target));
    }

    @Override
    public void unbind() {
        TimeTableAdapter.TimetableViewHolder target = this.target;
        // target doubles as the released flag: once nulled, any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.tv_name = null;
        target.tv_detail1 = null;
        target.tv_detail2 = null;
        target.ll_event_actions = null;
    }
}
