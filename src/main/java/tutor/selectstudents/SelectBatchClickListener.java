/*
 * Click listener that forwards clicks on the batch selector to the student picker activity's
 * onSelectBatchClicked.
 */
package tutor.selectstudents;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity_ViewBinding;

public class SelectBatchClickListener extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
        activity.onSelectBatchClicked();
    }

    public final SelectStudentFromBatchesActivity_ViewBinding binding;
    public final SelectStudentFromBatchesActivity activity;

    public SelectBatchClickListener(SelectStudentFromBatchesActivity_ViewBinding binding, SelectStudentFromBatchesActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
