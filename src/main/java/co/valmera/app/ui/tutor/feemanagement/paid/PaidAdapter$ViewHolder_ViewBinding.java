/*
 * Binds one paid-list row: the four text views go into the holder's fields, and a click listener
 * goes on the row's root view, which unbind removes again. source is the row itself, so the whole
 * row is tappable, not just one child.
 */
package co.valmera.app.ui.tutor.feemanagement.paid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import feepaid.ui.ViewHolderClickListener;

/**
 * Connects a row of the paid list to its holder and routes taps on it.
 */
public class PaidAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PaidAdapter.ViewHolder target;
    public View rootView;

    public PaidAdapter$ViewHolder_ViewBinding(PaidAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
        target.tv_record_name = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tv_record_name'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_due_date = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
        // source is kept because it has no field on the holder, and unbind needs it to drop the
        // listener.
        rootView = source;
        source.setOnClickListener(new ViewHolderClickListener(this, target));
    }

    @Override
    public void unbind() {
        PaidAdapter.ViewHolder target = this.target;
        // unbind works once per binding; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_student_name = null;
        target.tv_record_name = null;
        target.tv_amount = null;
        target.tv_due_date = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
