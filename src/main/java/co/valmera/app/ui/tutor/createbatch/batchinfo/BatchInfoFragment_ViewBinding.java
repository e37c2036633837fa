package co.valmera.app.ui.tutor.createbatch.batchinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.schedule.di.EnterBatchCodeClickListener;
import app.tutor.schedule.di.EnterBatchNameClickListener;
import app.tutor.schedule.di.SelectBatchCreationClickListener;
import app.tutor.schedule.di.SelectCourseClickListener;
import app.tutor.schedule.di.SelectSubjectClickListener;
import app.tutor.schedule.di.SubmitClickListener;

/**
 * Connects the batch details step's views to the fragment and routes its clicks to it.
 */
public class BatchInfoFragment_ViewBinding implements Unbinder {
    public BatchInfoFragment target;
    public View nameView;
    public View codeView;
    public View courseView;
    public View subjectView;
    public View dateView;
    public View submitView;

    public BatchInfoFragment_ViewBinding(BatchInfoFragment target, View source) {
        this.target = target;
        target.et_batch_name = Utils.findRequiredViewAsType(source, R.id.et_batch_name, "field 'et_batch_name'", EditText.class);
        target.et_batch_code = Utils.findRequiredViewAsType(source, R.id.et_batch_code, "field 'et_batch_code'", EditText.class);
        target.tv_batch_code_status = Utils.findRequiredViewAsType(source, R.id.tv_batch_code_status, "field 'tv_batch_code_status'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_batch_name, "method 'onEnterBatchNameClicked'");
        nameView = view;
        view.setOnClickListener(new EnterBatchNameClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_batch_code, "method 'onEnterBatchCodeClicked'");
        codeView = view;
        view.setOnClickListener(new EnterBatchCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_course, "field 'tv_course' and method 'onSelectCourseClicked'");
        target.tv_course = Utils.castView(view, R.id.tv_course, "field 'tv_course'", TextView.class);
        courseView = view;
        view.setOnClickListener(new SelectCourseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tv_subject' and method 'onSelectSubjectClicked'");
        target.tv_subject = Utils.castView(view, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        subjectView = view;
        view.setOnClickListener(new SelectSubjectClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date' and method 'onSelectBatchCreationClicked'");
        target.tv_start_date = Utils.castView(view, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
        dateView = view;
        view.setOnClickListener(new SelectBatchCreationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.b_submit, "field 'b_submit' and method 'onSubmitClicked'");
        target.b_submit = Utils.castView(view, R.id.b_submit, "field 'b_submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new SubmitClickListener(this, target));
    }

    @Override
    public void unbind() {
        BatchInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.et_batch_name = null;
        target.et_batch_code = null;
        target.tv_batch_code_status = null;
        target.tv_course = null;
        target.tv_subject = null;
        target.tv_start_date = null;
        target.b_submit = null;
        for (View view : new View[]{nameView, codeView, courseView, subjectView, dateView, submitView}) {
            view.setOnClickListener(null);
        }
        nameView = codeView = courseView = subjectView = dateView = submitView = null;
    }
}
