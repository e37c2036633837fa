/*
 * Passes a click on a timetable row's edit control to that row's view holder through
 * onEditClicked. ButterKnife's debouncing base class drops any rapid repeat click before doClick
 * runs.
 */
package app.tutor.timetable.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.home.timetable.list.TimeTableAdapter;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableAdapter$TimetableViewHolder_ViewBinding;

public class EditClickListener extends DebouncingOnClickListener {
    public final TimeTableAdapter$TimetableViewHolder_ViewBinding binding;
    public final TimeTableAdapter.TimetableViewHolder holder;

    public EditClickListener(TimeTableAdapter$TimetableViewHolder_ViewBinding binding, TimeTableAdapter.TimetableViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is ignored, and the holder is the only object this listener calls.
        holder.onEditClicked();
    }
}
