/*
 * Routes a debounced click on a structure row to that row's ViewHolder.onEditClicked, with
 * ButterKnife's base class filtering rapid repeat clicks.
 */
package feemanagement.settings.structures;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresAdapter;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresAdapter$ViewHolder_ViewBinding;

public class EditStructureClickListener extends DebouncingOnClickListener {

    public final StructuresAdapter$ViewHolder_ViewBinding binding;
    public final StructuresAdapter.ViewHolder holder;

    public EditStructureClickListener(StructuresAdapter$ViewHolder_ViewBinding binding, StructuresAdapter.ViewHolder holder) {
        this.binding = binding;
        this.holder  = holder;
    }

    /**
     * Runs only for clicks that pass the debounce check, and the clicked view is ignored.
     */
    @Override
    public void doClick(View p0) {
        holder.onEditClicked();
    }
}
