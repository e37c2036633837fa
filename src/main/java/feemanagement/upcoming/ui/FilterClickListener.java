/*
 * Forwards a click on the filter control to UpcomingFragment.onFilterClicked. The ButterKnife
 * debouncing base class drops further clicks that arrive before it re-enables clicking on the main
 * thread.
 */
package feemanagement.upcoming.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment_ViewBinding;

public class FilterClickListener extends DebouncingOnClickListener {
    public final UpcomingFragment_ViewBinding binding;
    public final UpcomingFragment fragment;

    public FilterClickListener(UpcomingFragment_ViewBinding binding, UpcomingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class calls this in place of onClick, and only for clicks that pass the debounce.
     * The clicked view is ignored.
     */
    @Override
    public void doClick(View v) {
        fragment.onFilterClicked();
    }
}
