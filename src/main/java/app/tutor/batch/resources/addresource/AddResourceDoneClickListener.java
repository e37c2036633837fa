/*
 * Sends a debounced click on the add-resource screen's done control to the activity's
 * onDoneClicked, with repeat clicks filtered out by the ButterKnife base class.
 */
package app.tutor.batch.resources.addresource;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity_ViewBinding;

public class AddResourceDoneClickListener extends DebouncingOnClickListener {

    public final AddResourceActivity_ViewBinding binding;
    public final AddResourceActivity activity;

    public AddResourceDoneClickListener(AddResourceActivity_ViewBinding binding, AddResourceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only after the base class's debounce check lets the click through.
        activity.onDoneClicked();
    }
}
