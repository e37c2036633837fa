/*
 * Click handler that forwards each accepted click to the activity's submit().
 * DebouncingOnClickListener drops clicks that arrive right after an accepted one, so submit does
 * not fire repeatedly.
 */
package app.injection.checkuser;

import android.view.View;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CheckUserSubmitListener extends DebouncingOnClickListener {

  public final CheckUserActivity_ViewBinding binding;
  public final CheckUserActivity activity;

  public CheckUserSubmitListener(CheckUserActivity_ViewBinding binding, CheckUserActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submit();
  }
}
