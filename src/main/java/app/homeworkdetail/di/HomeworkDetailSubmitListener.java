/*
 * Debounced click listener that calls the homework screen's onSubmitClicked, just as
 * HomeworkDetailSubmitButtonListener does, so either one can be bound to a view that triggers
 * submit. The base class drops clicks that arrive while an earlier one is still pending.
 */
package app.homeworkdetail.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity_ViewBinding;

public class HomeworkDetailSubmitListener extends DebouncingOnClickListener {
    public final StudentHomeworkDetailActivity_ViewBinding binding;
    public final StudentHomeworkDetailActivity activity;

    public HomeworkDetailSubmitListener(StudentHomeworkDetailActivity_ViewBinding binding,
                                        StudentHomeworkDetailActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onSubmitClicked();
    }
}
