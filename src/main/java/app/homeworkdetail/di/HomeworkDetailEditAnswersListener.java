/*
 * Click listener that calls the homework screen's onEditAnswersClicked. Its base class,
 * butterknife's DebouncingOnClickListener, passes on a click only while no earlier click is still
 * pending, so a quick double tap reaches the handler once.
 */
package app.homeworkdetail.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity_ViewBinding;

public class HomeworkDetailEditAnswersListener extends DebouncingOnClickListener {
    public final StudentHomeworkDetailActivity_ViewBinding binding;
    public final StudentHomeworkDetailActivity activity;

    public HomeworkDetailEditAnswersListener(StudentHomeworkDetailActivity_ViewBinding binding,
                                        StudentHomeworkDetailActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onEditAnswersClicked();
    }
}
