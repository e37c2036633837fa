/*
 * Click handler for the refer-and-earn action. The DebouncingOnClickListener base filters out
 * rapid repeat taps and calls doClick, which forwards to the activity's onReferEarnClicked. The
 * binding and activity are fixed at construction.
 */
package app.ui.referearn.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity_ViewBinding;

public class ReferEarnClickListener extends DebouncingOnClickListener {

   public final ReferEarnActivity_ViewBinding binding;

   public final ReferEarnActivity activity;

   public ReferEarnClickListener(
           ReferEarnActivity_ViewBinding binding,
           ReferEarnActivity activity
   ) {
      super();

      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      activity.onReferEarnClicked();
   }
}
