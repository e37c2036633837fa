/*
 * Debounced click handler for the folder details search control. Each accepted click calls the
 * activity's onSearchClicked, and the ButterKnife base class filters out rapid repeat taps.
 */
package app.ui.freeresources.multilevelfolder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity_ViewBinding;

public class MultilevelFolderSearchClickListener extends DebouncingOnClickListener {
    public final MultilevelFolderDetailsActivity_ViewBinding binding;
    public final MultilevelFolderDetailsActivity activity;

    public MultilevelFolderSearchClickListener(MultilevelFolderDetailsActivity_ViewBinding binding,
                                               MultilevelFolderDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onSearchClicked();
    }
}
