/*
 * Forwards clicks on the paid-fees filter control to PaidFragment.onFilterClicked. It extends
 * Butter Knife's debouncing listener, so a burst of rapid taps triggers the handler only once.
 */
package feepaid.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment_ViewBinding;

public class FilterClickListener extends DebouncingOnClickListener {

    public final PaidFragment_ViewBinding binding;
    public final PaidFragment fragment;

    public FilterClickListener(final PaidFragment_ViewBinding binding, final PaidFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The debouncing base class calls this instead of onClick, and only for clicks that pass its
     * debounce check.
     */
    @Override
    public void doClick(final View v) {
        fragment.onFilterClicked();
    }
}
