/*
 * Routes a debounced click on a structure row to that row's ViewHolder.onDeleteClicked. Each
 * instance is bound to a single holder, so clicks on other rows never reach it.
 */
package feemanagement.settings.structures;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresAdapter;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresAdapter$ViewHolder_ViewBinding;

public class DeleteStructureClickListener extends DebouncingOnClickListener {

    public final StructuresAdapter$ViewHolder_ViewBinding binding;
    public final StructuresAdapter.ViewHolder             holder;

    public DeleteStructureClickListener(StructuresAdapter$ViewHolder_ViewBinding binding, StructuresAdapter.ViewHolder holder) {
        this.binding = binding;
        this.holder  = holder;
    }

    /**
     * Reached from the base onClick after its debounce check, and the clicked view is ignored.
     */
    @Override
    public void doClick(View p0) {
        holder.onDeleteClicked();
    }
}
