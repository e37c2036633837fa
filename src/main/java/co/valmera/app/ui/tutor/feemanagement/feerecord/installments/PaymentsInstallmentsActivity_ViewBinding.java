/*
 * Finds the instalments screen's record name, amounts, instalment list and delete views, plus the
 * add and save views, in the given root and stores them in the activity's fields. Add and save
 * also get click listeners built with this binding and the activity. A missing or mistyped view
 * makes ButterKnife's lookup throw with the given description. The delete view gets no listener
 * here; the activity sets its own in onCreate.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.feerecord.installments.AddInstalmentClickListener;
import app.feerecord.installments.SaveClickListener;

/**
 * Connects the instalments screen's views to the activity and routes its add and save taps.
 */
public class PaymentsInstallmentsActivity_ViewBinding implements Unbinder {
    public PaymentsInstallmentsActivity target;
    /**
     * Kept apart from the activity's fields so unbind can still reach these views after those
     * fields are nulled.
     */
    public View addView;
    public View saveView;

    public PaymentsInstallmentsActivity_ViewBinding(PaymentsInstallmentsActivity target, View source) {
        this.target = target;
        target.tv_record_name = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tv_record_name'", TextView.class);
        target.tv_record_amounts = Utils.findRequiredViewAsType(source, R.id.tv_record_amounts, "field 'tv_record_amounts'", TextView.class);
        target.rv_instalments = Utils.findRequiredViewAsType(source, R.id.rv_instalments, "field 'rv_instalments'", RecyclerView.class);
        target.tv_delete_record = Utils.findRequiredViewAsType(source, R.id.tv_delete_record, "field 'tv_delete_record'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_add_instalment, "field 'tv_add_instalment' and method 'onAddInstalmentClicked'");
        target.tv_add_instalment = Utils.castView(view, R.id.tv_add_instalment, "field 'tv_add_instalment'", TextView.class);
        addView = view;
        view.setOnClickListener(new AddInstalmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onSaveClicked'");
        target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        saveView = view;
        view.setOnClickListener(new SaveClickListener(this, target));
    }

    @Override
    public void unbind() {
        PaymentsInstallmentsActivity target = this.target;
        // Clearing target first makes any later unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_record_name = null;
        target.tv_record_amounts = null;
        target.rv_instalments = null;
        target.tv_delete_record = null;
        target.tv_add_instalment = null;
        target.btn_save = null;
        // Only add and save got listeners here; the delete view's listener, set by the activity,
        // is not removed.
        addView.setOnClickListener(null);
        saveView.setOnClickListener(null);
        addView = saveView = null;
    }
}
