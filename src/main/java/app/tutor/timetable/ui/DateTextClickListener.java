/*
 * Forwards a click on the timetable's date text to the fragment's onDateTextClicked, with
 * ButterKnife's DebouncingOnClickListener dropping rapid repeat clicks before doClick runs.
 */
package app.tutor.timetable.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment_ViewBinding;

public class DateTextClickListener extends DebouncingOnClickListener {
    public final TimeTableFragment_ViewBinding binding;
    public final TimeTableFragment fragment;

    public DateTextClickListener(TimeTableFragment_ViewBinding binding, TimeTableFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is not consulted, so every click that gets through leads to the same
        // fragment call.
        fragment.onDateTextClicked();
    }
}
