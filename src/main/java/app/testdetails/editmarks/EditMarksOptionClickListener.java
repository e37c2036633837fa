/*
 * Forwards a debounced click on the option control to the edit-marks fragment by calling
 * onEditMarksOptionClicked; DebouncingOnClickListener decides which clicks reach doClick.
 */
package app.testdetails.editmarks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment_ViewBinding;

public class EditMarksOptionClickListener extends DebouncingOnClickListener {

    public final EditTestMarksFragment_ViewBinding viewBinding;
    /**
     * Receives each forwarded click; it is set once in the constructor and doClick uses it with no
     * null check, so it must be non-null before the first click.
     */
    public final EditTestMarksFragment fragment;

    public EditMarksOptionClickListener(EditTestMarksFragment_ViewBinding viewBinding,
                                        EditTestMarksFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    /**
     * Runs for each click that DebouncingOnClickListener passes on; the view argument is ignored.
     */
    @Override
    public void doClick(View view) {
        fragment.onEditMarksOptionClicked();
    }
}
