/*
 * Click listener that forwards a click to the homework screen's onSubmitClicked, the same handler
 * that HomeworkDetailSubmitListener calls. Its debouncing base drops clicks that arrive while an
 * earlier one is still pending, so a double tap calls the handler once.
 */
package app.homeworkdetail.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity_ViewBinding;

public class HomeworkDetailSubmitButtonListener extends DebouncingOnClickListener {
    public final StudentHomeworkDetailActivity_ViewBinding binding;
    public final StudentHomeworkDetailActivity activity;

    public HomeworkDetailSubmitButtonListener(StudentHomeworkDetailActivity_ViewBinding binding,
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
