/*
 * Looks up the batch settings screen's two lists and six tappable views inside the given root
 * view, stores the lists on the activity and attaches one listener per tappable view, each
 * listener holding both this binding and the activity. unbind undoes all of it once: it removes
 * the listeners, drops the view array and nulls the activity's list fields, and a second call
 * throws.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.drasavex.AddFacultyClickListener;
import app.drasavex.DeleteBatchClickListener;
import app.drasavex.DuplicateBatchClickListener;
import app.drasavex.EditBatchInfoClickListener;
import app.drasavex.EditBatchTimingsClickListener;
import app.drasavex.SoldaNixOrderClickListener;

/**
 * Connects the batch settings' views to the activity and routes its buttons to it.
 */
public class DrasaVexActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected and refused.
     */
    public DrasaVexActivity target;
    /**
     * Kept only so unbind can detach the listeners; each index matches the listener set on it
     * below, so reordering the array means reordering those calls too.
     */
    public View[] clickViews;

    public DrasaVexActivity_ViewBinding(DrasaVexActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view is of another type, so the layout must hold both lists.
        target.rv_coowners = Utils.findRequiredViewAsType(source, R.id.rv_coowners, "field 'rv_coowners'", RecyclerView.class);
        target.rv_permissions = Utils.findRequiredViewAsType(source, R.id.rv_permissions, "field 'rv_permissions'", RecyclerView.class);
        clickViews = new View[]{Utils.findRequiredView(source, R.id.tv_add_faculty, "method 'addFaculty'"),
                Utils.findRequiredView(source, R.id.tv_delete_batch, "method 'onDeleteBatchClicked'"),
                Utils.findRequiredView(source, R.id.tv_duplicate_batch, "method 'onDuplicateBatchClicked'"),
                Utils.findRequiredView(source, R.id.tv_edit_batch_info, "method 'onEditBatchInfoClicked'"),
                Utils.findRequiredView(source, R.id.tv_edit_batch_timings, "method 'onEditBatchTimingsClicked'"),
                Utils.findRequiredView(source, R.id.tv_tab_order, "method 'onSoldaNixOderClicked'")};
        clickViews[0].setOnClickListener(new AddFacultyClickListener(this, target));
        clickViews[1].setOnClickListener(new DeleteBatchClickListener(this, target));
        clickViews[2].setOnClickListener(new DuplicateBatchClickListener(this, target));
        clickViews[3].setOnClickListener(new EditBatchInfoClickListener(this, target));
        clickViews[4].setOnClickListener(new EditBatchTimingsClickListener(this, target));
        clickViews[5].setOnClickListener(new SoldaNixOrderClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the activity's view fields can still be
        // cleared at the end.
        DrasaVexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.rv_coowners = null;
        target.rv_permissions = null;
    }
}
