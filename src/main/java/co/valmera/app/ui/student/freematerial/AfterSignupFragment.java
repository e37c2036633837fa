/*
 * A dialog whose only action opens the free study material screen and then closes itself. The
 * binder is made in onCreateView and released in onDestroyView.
 */
package co.valmera.app.ui.student.freematerial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;

/**
 * Welcomes a student who has just signed up, before any tutor has added them to a batch, and
 * offers the organisation's free study material.
 */
public class AfterSignupFragment extends DialogFragment {

    /**
     * StudentHomeActivity uses this as the tag when it shows the dialog.
     */
    public static final String TAG = AfterSignupFragment.class.getSimpleName();

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_after_signup, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bindings before the view goes away.
        unbinder.unbind();
        super.onDestroyView();
    }

    public void onViewFreeResourcesClicked() {
        // The new screen is started before the dialog is dismissed.
        startActivity(new Intent(requireContext(), FreeResourcesActivity.class));
        dismiss();
    }
}
