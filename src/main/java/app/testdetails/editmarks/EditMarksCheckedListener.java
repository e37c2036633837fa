/*
 * Reacts to the marks switch being toggled: it passes the new checked state to the fragment and,
 * when the switch turns on with an empty section adapter, seeds the adapter with sections.
 */
package app.testdetails.editmarks;

import android.widget.CompoundButton;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;

public class EditMarksCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final EditTestMarksFragment fragment;

    public EditMarksCheckedListener(EditTestMarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Runs on every toggle, on or off, before any sections are added; the false argument is
        // passed as is.
        EditTestMarksFragment.setMarksEnabled(fragment, false, checked);

        // Only a switch to on with zero items adds sections, and it calls addSection twice; with
        // one or more items, or when switching off, the adapter is left unchanged.
        if (checked && EditTestMarksFragment.getSectionAdapter(fragment).getItemCount() < 1) {
            EditTestMarksFragment.getSectionAdapter(fragment).addSection();
            EditTestMarksFragment.getSectionAdapter(fragment).addSection();
        }
    }
}
