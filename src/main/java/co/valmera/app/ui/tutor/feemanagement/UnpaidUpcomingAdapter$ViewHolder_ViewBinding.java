/*
 * Connects the views of one unpaid or upcoming row to its ViewHolder and makes the whole row
 * clickable through a listener built with this binding and the holder. It runs once per holder,
 * from the holder's constructor.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import feemanagement.UnpaidUpcomingAdapter_ViewHolderRootListener;

/**
 * Connects a row of the unpaid and upcoming lists to its holder and routes taps on it.
 */
public class UnpaidUpcomingAdapter$ViewHolder_ViewBinding implements Unbinder {
    public UnpaidUpcomingAdapter.ViewHolder target;
    public View rootView;

    public UnpaidUpcomingAdapter$ViewHolder_ViewBinding(UnpaidUpcomingAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
        target.tv_record_name = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tv_record_name'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_due_date = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
        target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
        // The row's root view is the click target, and it is kept so unbind can detach its
        // listener.
        rootView = source;
        source.setOnClickListener(new UnpaidUpcomingAdapter_ViewHolderRootListener(this, target));
    }

    @Override
    public void unbind() {
        UnpaidUpcomingAdapter.ViewHolder target = this.target;
        // Bindings can be cleared only once; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_student_name = null;
        target.tv_record_name = null;
        target.tv_amount = null;
        target.tv_due_date = null;
        target.cb_select = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
