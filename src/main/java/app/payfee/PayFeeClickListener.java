/*
 * Forwards a tap on the bound view to the activity's onPayFeeClicked handler; the debouncing base
 * class discards a tap that follows too soon after the last one.
 */
package app.payfee;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.student.payfee.PayFeeActivity_ViewBinding;

public class PayFeeClickListener extends DebouncingOnClickListener {
  public final PayFeeActivity activity;

  public final PayFeeActivity_ViewBinding binding;

  public PayFeeClickListener(PayFeeActivity_ViewBinding binding, PayFeeActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPayFeeClicked();
  }
}
