/*
 * Click listener whose onClick does nothing, so clicks on its view are consumed without any
 * effect; it keeps the activity given at construction.
 */
package app.ui.signups.di;

import android.view.View;

import co.valmera.app.ui.tutor.signups.SignUpsActivity;

public class SignUpsNoopClickListener implements View.OnClickListener {

   public final SignUpsActivity activity;

   public SignUpsNoopClickListener(SignUpsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {

   }
}
