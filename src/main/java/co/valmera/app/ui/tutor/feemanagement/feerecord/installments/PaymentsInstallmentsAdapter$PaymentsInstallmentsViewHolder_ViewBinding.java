/*
 * Binds one instalment row: the amount and due text views, plus the edit, delete, download and
 * remarks views. Each of those four gets a click listener built with this binding and the holder.
 * ButterKnife's bind(holder, itemView) finds this class by the holder's binary class name, which
 * is why the dollar sign is in its name. Every lookup throws with the given description if the row
 * layout lacks the id or the view has another type.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.feerecord.installments.DeleteClickListener;
import app.feerecord.installments.DownloadClickListener;
import app.feerecord.installments.EditClickListener;
import app.feerecord.installments.ViewRemarksClickListener;

/**
 * Connects an instalment row's views to its holder and routes the row's actions to it.
 */
public class PaymentsInstallmentsAdapter$PaymentsInstallmentsViewHolder_ViewBinding implements Unbinder {
    /**
     * The row's holder. unbind nulls it first, so a second call throws.
     */
    public PaymentsInstallmentsAdapter.PaymentsInstallmentsViewHolder target;
    /**
     * The four clickable views are held here so their listeners can be removed after the holder's
     * fields are cleared.
     */
    public View editView;
    public View deleteView;
    public View downloadView;
    public View remarksView;

    public PaymentsInstallmentsAdapter$PaymentsInstallmentsViewHolder_ViewBinding(PaymentsInstallmentsAdapter.PaymentsInstallmentsViewHolder target, View source) {
        this.target = target;
        target.tv_instalment_amount = Utils.findRequiredViewAsType(source, R.id.tv_instalment_amount, "field 'tv_instalment_amount'", TextView.class);
        target.tv_instalment_due = Utils.findRequiredViewAsType(source, R.id.tv_instalment_due, "field 'tv_instalment_due'", TextView.class);
        // The same view object serves the field and the listener; castView only checks its type.
        View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onEditClicked'");
        target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        editView = view;
        view.setOnClickListener(new EditClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onDeleteClicked'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DeleteClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onDownloadClicked'");
        target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
        downloadView = view;
        view.setOnClickListener(new DownloadClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks' and method 'onViewRemarksClicked'");
        target.tv_remarks = Utils.castView(view, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
        remarksView = view;
        view.setOnClickListener(new ViewRemarksClickListener(this, target));
    }

    @Override
    public void unbind() {
        PaymentsInstallmentsAdapter.PaymentsInstallmentsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_instalment_amount = null;
        target.tv_instalment_due = null;
        target.tv_edit = null;
        target.tv_delete = null;
        target.tv_download = null;
        target.tv_remarks = null;
        // Removing each listener frees the row's views from the listener objects built with this
        // binding and the holder.
        for (View view : new View[]{editView, deleteView, downloadView, remarksView}) {
            view.setOnClickListener(null);
        }
        editView = deleteView = downloadView = remarksView = null;
    }
}
