/*
 * Click listener for the batch overview fragment: the debouncing base class ignores taps that
 * arrive in quick succession and calls doClick for the rest, which opens attendance through the
 * fragment's onOpenAttendanceClicked, the same target OpenAttendanceClickListener uses.
 */
package app.ui.tutor.batchdetails.overview.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment_ViewBinding;

public class AttendanceButtonClickListener extends DebouncingOnClickListener {
    public final OverviewFragment_ViewBinding binding;
    public final OverviewFragment fragment;

    public AttendanceButtonClickListener(OverviewFragment_ViewBinding overviewFragment_viewBinding, OverviewFragment overviewFragment) {
        binding = overviewFragment_viewBinding;
        fragment = overviewFragment;
    }
    @Override
    public void doClick(View view)

    {

        fragment.onOpenAttendanceClicked();

    }
}
