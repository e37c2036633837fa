/*
 * ButterKnife debounced click listener for the search control, created with the fragment's view
 * binding; each accepted click goes straight to the fragment's onSearchClicked.
 */
package app.bellavia.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;
import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment_ViewBinding;

public class BellaViaSearchClickListener extends DebouncingOnClickListener {

    public final BellaViaFragment_ViewBinding binding;
    public final BellaViaFragment fragment;

    public BellaViaSearchClickListener(BellaViaFragment_ViewBinding binding, BellaViaFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks that pass its debounce, so a quick
     * double tap reaches the fragment once.
     */
    @Override
    public void doClick(View p0) {
        fragment.onSearchClicked();
    }
}
