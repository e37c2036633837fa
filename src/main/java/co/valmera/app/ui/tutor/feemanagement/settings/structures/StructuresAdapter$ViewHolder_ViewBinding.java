/*
 * Fills a structure row's holder with its name, amount, edit and delete TextViews, and sets click
 * listeners on the edit and delete views. Those two views are kept in editView and deleteView so
 * that unbind can remove their listeners after the holder reference is dropped. unbind clears
 * everything once and fails if called again.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import feemanagement.settings.structures.DeleteStructureClickListener;
import feemanagement.settings.structures.EditStructureClickListener;

/**
 * Connects a structure row's views to its holder and routes its edit and delete taps.
 */
public class StructuresAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StructuresAdapter.ViewHolder target;
    public View editView;
    public View deleteView;

    public StructuresAdapter$ViewHolder_ViewBinding(StructuresAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tv_structure_name = Utils.findRequiredViewAsType(source, R.id.tv_structure_name, "field 'tv_structure_name'", TextView.class);
        target.tv_structure_amount = Utils.findRequiredViewAsType(source, R.id.tv_structure_amount, "field 'tv_structure_amount'", TextView.class);
        // The edit view is both the tv_edit field and a click source; editView keeps it before the
        // local view is reused for delete.
        View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onEditClicked'");
        target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        editView = view;
        view.setOnClickListener(new EditStructureClickListener(this, target));
        // The local variable is reassigned here, so from this point view means the delete view and
        // editView is the only reference to the edit view.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onDeleteClicked'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DeleteStructureClickListener(this, target));
    }

    @Override
    public void unbind() {
        StructuresAdapter.ViewHolder target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_structure_name = null;
        target.tv_structure_amount = null;
        target.tv_edit = null;
        target.tv_delete = null;
        editView.setOnClickListener(null);
        deleteView.setOnClickListener(null);
        // The chained assignment drops both views only after both listeners have been removed.
        editView = deleteView = null;
    }
}
