package app.ui.student.freematerial;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.student.freematerial.AfterSignupFragment;
import co.valmera.app.ui.student.freematerial.AfterSignupFragment_ViewBinding;

/**
 * Forwards a click on the bound view to the fragment's free resources handler.
 */
public class ViewFreeResourcesClickListener extends b_2 {
  public final AfterSignupFragment_ViewBinding viewBinding;

  public final AfterSignupFragment fragment;

  public ViewFreeResourcesClickListener(AfterSignupFragment_ViewBinding viewBinding,
      AfterSignupFragment fragment) {
    this.viewBinding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewFreeResourcesClicked();
  }
}
