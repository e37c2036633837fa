/*
 * Makes the free material button a click target through a ViewFreeResourcesClickListener that
 * holds this binding and the fragment; unbind removes the listener again.
 */
package co.valmera.app.ui.student.freematerial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.ui.student.freematerial.ViewFreeResourcesClickListener;

/**
 * Routes the free study material button to the fragment.
 */
public class AfterSignupFragment_ViewBinding implements Unbinder {
    public AfterSignupFragment target;
    public View freeResourcesView;

    public AfterSignupFragment_ViewBinding(AfterSignupFragment target, View source) {
        this.target = target;
        // The button is looked up only as a click target; the fragment has no field for it.
        freeResourcesView = Utils.findRequiredView(source, R.id.btn_free_resources, "method 'onViewFreeResourcesClicked'");
        freeResourcesView.setOnClickListener(new ViewFreeResourcesClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A repeat unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        freeResourcesView.setOnClickListener(null);
        freeResourcesView = null;
    }
}
