/*
 * Binds the pay button and the two labels to the activity. A tap on the button goes to a
 * PayFeeClickListener that holds this binding and the activity.
 */
package co.valmera.app.ui.student.payfee;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.payfee.PayFeeClickListener;

/**
 * Connects the pay-fees screen's views to the activity and routes its pay taps.
 */
public class PayFeeActivity_ViewBinding implements Unbinder {
    public PayFeeActivity target;
    public View payView;

    public PayFeeActivity_ViewBinding(PayFeeActivity target, View source) {
        this.target = target;
        target.tv_instalments = Utils.findRequiredViewAsType(source, R.id.tv_instalments, "field 'tv_instalments'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        // The button is looked up once as a plain view, cast for the field, and reused for the
        // listener.
        View view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onPayFeeClicked'");
        target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
        payView = view;
        view.setOnClickListener(new PayFeeClickListener(this, target));
    }

    @Override
    public void unbind() {
        PayFeeActivity target = this.target;
        // A second unbind throws. Removing the button's listener stops it from pointing at the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_instalments = null;
        target.tv_total = null;
        target.btn_pay = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
