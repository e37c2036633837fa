/*
 * Forwards clicks on the search control to PaidFragment.onSearchClicked. The debouncing base class
 * makes a burst of rapid taps run the handler once.
 */
package feepaid.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {

    public final PaidFragment_ViewBinding binding;
    public final PaidFragment fragment;

    public SearchClickListener(final PaidFragment_ViewBinding binding, final PaidFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class calls this only for clicks that pass its debounce check.
     */
    @Override
    public void doClick(final View v) {
        fragment.onSearchClicked();
    }
}
