/*
 * Forwards a tap on the free-resources control to the fragment's onViewFreeResourcesClicked. The
 * debouncing base class swallows repeat taps that land before clicks are re-enabled.
 */
package app.ui.student.freematerial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.freematerial.AfterSignupFragment;
import co.valmera.app.ui.student.freematerial.AfterSignupFragment_ViewBinding;

public class ViewFreeResourcesClickListener extends DebouncingOnClickListener {
  public final AfterSignupFragment_ViewBinding viewBinding;

  public final AfterSignupFragment fragment;

  public ViewFreeResourcesClickListener(AfterSignupFragment_ViewBinding viewBinding,
      AfterSignupFragment fragment) {
    this.viewBinding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewFreeResourcesClicked();
  }
}
