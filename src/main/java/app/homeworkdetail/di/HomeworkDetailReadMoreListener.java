/*
 * Click listener that forwards a click on the homework screen to its onReadMoreClicked handler.
 * Butterknife's DebouncingOnClickListener base drops clicks that come while an earlier one is
 * still pending, so quick repeated taps reach the handler once.
 */
package app.homeworkdetail.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity_ViewBinding;

public class HomeworkDetailReadMoreListener extends DebouncingOnClickListener {
    public final StudentHomeworkDetailActivity_ViewBinding binding;
    public final StudentHomeworkDetailActivity activity;

    public HomeworkDetailReadMoreListener(StudentHomeworkDetailActivity_ViewBinding binding,
                                StudentHomeworkDetailActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onReadMoreClicked();
    }
}
