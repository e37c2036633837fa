/*
 * Sends a debounced click on the add-resource screen's category selector to the activity's
 * category handler; the ButterKnife base class drops clicks that arrive before clicking is
 * re-enabled.
 */
package app.tutor.batch.resources.addresource;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity_ViewBinding;

public class AddResourceCategoryClickListener extends DebouncingOnClickListener {

    public final AddResourceActivity_ViewBinding binding;
    public final AddResourceActivity activity;

    public AddResourceCategoryClickListener(AddResourceActivity_ViewBinding binding, AddResourceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only the activity is called; the view is not read.
        activity.onSelectCategoryClicked();
    }
}
