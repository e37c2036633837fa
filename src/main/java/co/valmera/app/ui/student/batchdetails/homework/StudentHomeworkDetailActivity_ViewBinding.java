/*
 * Finds ten views of the homework layout and stores them in the activity's fields, then gives read
 * more, edit answers and both submit controls their own click listeners. unbind removes those
 * listeners first, then clears the fields, and throws if called twice.
 */
package co.valmera.app.ui.student.batchdetails.homework;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.homeworkdetail.di.HomeworkDetailEditAnswersListener;
import app.homeworkdetail.di.HomeworkDetailReadMoreListener;
import app.homeworkdetail.di.HomeworkDetailSubmitButtonListener;
import app.homeworkdetail.di.HomeworkDetailSubmitListener;

/**
 * Connects the homework layout to the activity's fields and routes its clicks to it.
 */
public class StudentHomeworkDetailActivity_ViewBinding implements Unbinder {
    public StudentHomeworkDetailActivity target;
    /**
     * The four clickable views, in the order their listeners are attached, so unbind can remove
     * every listener without naming each field.
     */
    public View[] clickViews;

    public StudentHomeworkDetailActivity_ViewBinding(StudentHomeworkDetailActivity target) {
        // With no view given, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public StudentHomeworkDetailActivity_ViewBinding(StudentHomeworkDetailActivity target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_due_date = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_read_more = Utils.findRequiredViewAsType(source, R.id.tv_read_more, "field 'tv_read_more' and method 'onReadMoreClicked'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
        target.tv_edit_answers = Utils.findRequiredViewAsType(source, R.id.tv_edit_answers, "field 'tv_edit_answers' and method 'onEditAnswersClicked'", TextView.class);
        target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
        // The descriptions show that btn_submit and tv_submit both lead to onSubmitClicked, and
        // each gets its own listener below.
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmitClicked'", Button.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit' and method 'onSubmitClicked'", TextView.class);
        // Built from the fields just set, so each index must match the listener attached to it: 0
        // read more, 1 edit answers, 2 button submit, 3 text submit.
        clickViews = new View[]{target.tv_read_more, target.tv_edit_answers, target.btn_submit, target.tv_submit};
        clickViews[0].setOnClickListener(new HomeworkDetailReadMoreListener(this, target));
        clickViews[1].setOnClickListener(new HomeworkDetailEditAnswersListener(this, target));
        clickViews[2].setOnClickListener(new HomeworkDetailSubmitButtonListener(this, target));
        clickViews[3].setOnClickListener(new HomeworkDetailSubmitListener(this, target));
    }

    @Override
    public void unbind() {
        StudentHomeworkDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed while the array still holds the views, and the array is dropped
        // afterwards.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        // Clearing the fields leaves the activity holding no references to the layout's views
        // after unbind.
        target.tv_title = null;
        target.tv_due_date = null;
        target.tv_description = null;
        target.tv_read_more = null;
        target.tv_status = null;
        target.tv_answer = null;
        target.tv_edit_answers = null;
        target.et_answer = null;
        target.btn_submit = null;
        target.tv_submit = null;
    }
}
