/*
 * Looks up the fee record screen's handling-fee spinner, four text views and next button in the
 * given root view, stores them in the activity's fields, and gives each clickable one a listener
 * built with this binding and the activity. Each lookup throws ButterKnife's exception, using the
 * given description, when the id is missing or the view has another type. unbind undoes all of it
 * and can run only once.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.feerecord.DateClickListener;
import app.feerecord.FeeStructureClickListener;
import app.feerecord.GstTypeClickListener;
import app.feerecord.NextClickListener;
import app.feerecord.StudentClickListener;

/**
 * Connects the new fee record's views to the activity fields and routes their clicks to it.
 */
public class FeeRecordActivity_ViewBinding implements Unbinder {
    public FeeRecordActivity target;
    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can still
     * remove their listeners after those fields are nulled.
     */
    public View structureView;
    public View dateView;
    public View gstTypeView;
    public View studentsView;
    public View nextView;

    public FeeRecordActivity_ViewBinding(FeeRecordActivity target, View source) {
        this.target = target;
        target.sp_handling_fee = Utils.findRequiredViewAsType(source, R.id.sp_handling_fee, "field 'sp_handling_fee'", Spinner.class);
        // One lookup serves both the field and the listener; castView then checks the type of the
        // view already found.
        View view = Utils.findRequiredView(source, R.id.tv_fee_structure, "field 'tv_fee_structure' and method 'onSelectFeeStructureClicked'");
        target.tv_fee_structure = Utils.castView(view, R.id.tv_fee_structure, "field 'tv_fee_structure'", TextView.class);
        structureView = view;
        view.setOnClickListener(new FeeStructureClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onSelectDateClicked'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        dateView = view;
        view.setOnClickListener(new DateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_gst_type, "field 'tv_gst_type' and method 'onSelectGstTypeClicked'");
        target.tv_gst_type = Utils.castView(view, R.id.tv_gst_type, "field 'tv_gst_type'", TextView.class);
        gstTypeView = view;
        view.setOnClickListener(new GstTypeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_students, "field 'tv_students' and method 'onSelectStudentClicked'");
        target.tv_students = Utils.castView(view, R.id.tv_students, "field 'tv_students'", TextView.class);
        studentsView = view;
        view.setOnClickListener(new StudentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNextClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        nextView = view;
        view.setOnClickListener(new NextClickListener(this, target));
    }

    @Override
    public void unbind() {
        FeeRecordActivity target = this.target;
        // Checking and clearing target first makes a second unbind throw instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.sp_handling_fee = null;
        target.tv_fee_structure = null;
        target.tv_date = null;
        target.tv_gst_type = null;
        target.tv_students = null;
        target.btn_next = null;
        // Removing the listeners drops the views' references to the listener objects, which were
        // built with this binding and the activity.
        for (View view : new View[]{structureView, dateView, gstTypeView, studentsView, nextView}) {
            view.setOnClickListener(null);
        }
        structureView = dateView = gstTypeView = studentsView = nextView = null;
    }
}
