package app.tutor.timetable.ui;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment_ViewBinding;

/**
 * Click binding that forwards a tap on the search control to the fragment.
 */
public class SearchClickListener extends b_2 {
    public final TimeTableFragment_ViewBinding binding;
    public final TimeTableFragment fragment;

    public SearchClickListener(TimeTableFragment_ViewBinding binding, TimeTableFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View p0) {
        fragment.onSearchClicked();
    }
}
