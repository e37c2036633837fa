/*
 * Routes a tap to the student list activity's checkSelection. ButterKnife's debouncing base class
 * suppresses taps that arrive within its debounce window, so a double tap produces a single check.
 */
package app.feerecord.studentlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity_ViewBinding;

public class CheckSelectionClickListener extends DebouncingOnClickListener {

    public final StudentListActivity_ViewBinding binding;
    public final StudentListActivity activity;

    public CheckSelectionClickListener(StudentListActivity_ViewBinding binding, StudentListActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.checkSelection();
    }
}
