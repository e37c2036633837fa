/*
 * Turns a debounced click into a call of the structures settings activity's onAddStructureClicked.
 * ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before doClick is reached.
 */
package feemanagement.settings.structures;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity_ViewBinding;

public class AddStructureClickListener extends DebouncingOnClickListener {

    public final StructuresSettingsActivity_ViewBinding binding;
    public final StructuresSettingsActivity activity;

    public AddStructureClickListener(StructuresSettingsActivity_ViewBinding binding, StructuresSettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs only for clicks that pass the base class's debounce check, and the clicked view is
     * ignored.
     */
    @Override
    public void doClick(View p0) {
        activity.onAddStructureClicked();
    }
}
