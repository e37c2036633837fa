/*
 * Turns a click into a call of the caretaker settings activity's addCaretaker, with ButterKnife's
 * DebouncingOnClickListener filtering rapid repeated clicks before doClick runs.
 */
package feemanagement.settings.caretaker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity_ViewBinding;

public class AddCaretakerClickListener extends DebouncingOnClickListener {

    public final CaretakerSettingsActivity_ViewBinding binding;
    public final CaretakerSettingsActivity activity;

    public AddCaretakerClickListener(CaretakerSettingsActivity_ViewBinding binding, CaretakerSettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached from the base class's onClick only when the click passes its debounce check; the
     * clicked view is ignored.
     */
    @Override
    public void doClick(View p0) {
        activity.addCaretaker();
    }
}
