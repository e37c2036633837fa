/*
 * Click handler that sends a tap to the activity's addFaculty method. As a
 * DebouncingOnClickListener, it ignores rapid repeat taps.
 */
package app.drasavex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity_ViewBinding;

public class AddFacultyClickListener extends DebouncingOnClickListener {

    public final DrasaVexActivity_ViewBinding viewBinding;
    public final DrasaVexActivity activity;

    public AddFacultyClickListener(DrasaVexActivity_ViewBinding viewBinding, DrasaVexActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // All the adding logic lives in the activity, so this only forwards the tap.
        activity.addFaculty();
    }
}
