/*
 * Finds the overview tab's views in the inflated layout and stores ten of them on the fragment. It
 * then attaches nine click listeners, each built with this binding and the fragment. Some views
 * are both a field and a click target: the notice block, the add-link button and the link text.
 * Others are looked up only so they can get a listener. unbind clears the listeners through the
 * stored array, nulls every field, and throws if it is called twice.
 */
package co.valmera.app.ui.tutor.batchdetails.overview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.ui.tutor.batchdetails.overview.presenter.AddStudentsClickListener;
import app.ui.tutor.batchdetails.overview.presenter.AddStudyMaterialClickListener;
import app.ui.tutor.batchdetails.overview.presenter.AttendanceButtonClickListener;
import app.ui.tutor.batchdetails.overview.presenter.DeleteStudyMaterialClickListener;
import app.ui.tutor.batchdetails.overview.presenter.EditStudyMaterialClickListener;
import app.ui.tutor.batchdetails.overview.presenter.OpenAttendanceClickListener;
import app.ui.tutor.batchdetails.overview.presenter.ViewAllAnnouncementsClickListener;
import app.ui.tutor.batchdetails.overview.presenter.ViewAnnouncementClickListener;
import app.ui.tutor.batchdetails.overview.presenter.ViewStudyMaterialClickListener;

/**
 * Connects the overview tab's views to the fragment and routes its clicks to it.
 */
public class OverviewFragment_ViewBinding implements Unbinder {
    public OverviewFragment target;
    /**
     * Holds exactly the views that got listeners, in the order the constructor indexes them, so
     * that unbind can clear them all.
     */
    public View[] clickViews;

    public OverviewFragment_ViewBinding(OverviewFragment target, View source) {
        this.target = target;
        // Each description string appears only in the error raised when the inflated layout lacks
        // that id.
        target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
        target.tv_timings = Utils.findRequiredViewAsType(source, R.id.tv_timings, "field 'tv_timings'", TextView.class);
        target.tv_students = Utils.findRequiredViewAsType(source, R.id.tv_students, "field 'tv_students'", TextView.class);
        target.tv_attendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tv_attendance'", TextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.tv_notice_info = Utils.findRequiredViewAsType(source, R.id.tv_notice_info, "field 'tv_notice_info'", TextView.class);
        target.tv_study_material = Utils.findRequiredViewAsType(source, R.id.tv_study_material, "field 'tv_study_material'", TextView.class);
        target.ll_notice = Utils.findRequiredView(source, R.id.ll_notice, "field 'll_notice' and method 'onViewAnnouncementClicked'");
        target.ll_study_material = Utils.findRequiredView(source, R.id.ll_study_material, "field 'll_study_material'");
        target.tv_add_study_material = Utils.findRequiredViewAsType(source, R.id.tv_add_study_material, "field 'tv_add_study_material' and method 'addStudyMaterialLinkClicked'", TextView.class);
        // The order fixes indices 0 to 8, which the calls below pair with listener classes. The
        // add-students, attendance, edit and delete views are looked up here even though
        // OverviewFragment later hides them for users who are not onboarded, so the layout must
        // always contain them. tv_mark_attendance and ll_attendance both name
        // onOpenAttendanceClicked but get separate listener classes.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.tv_add_students, "method 'onAddStudentsClicked'"),
                target.tv_add_study_material,
                Utils.findRequiredView(source, R.id.tv_mark_attendance, "method 'onOpenAttendanceClicked'"),
                Utils.findRequiredView(source, R.id.tv_delete_study_material, "method 'deleteStudyMaterialLinkClicked'"),
                Utils.findRequiredView(source, R.id.tv_edit_study_material, "method 'editStudyMaterialLinkClicked'"),
                Utils.findRequiredView(source, R.id.ll_attendance, "method 'onOpenAttendanceClicked'"),
                Utils.findRequiredView(source, R.id.tv_view_all_notices, "method 'onViewAllAnnouncementsClicked'"),
                target.ll_notice,
                target.tv_study_material};
        clickViews[0].setOnClickListener(new AddStudentsClickListener(this, target));
        clickViews[1].setOnClickListener(new AddStudyMaterialClickListener(this, target));
        clickViews[2].setOnClickListener(new AttendanceButtonClickListener(this, target));
        clickViews[3].setOnClickListener(new DeleteStudyMaterialClickListener(this, target));
        clickViews[4].setOnClickListener(new EditStudyMaterialClickListener(this, target));
        clickViews[5].setOnClickListener(new OpenAttendanceClickListener(this, target));
        clickViews[6].setOnClickListener(new ViewAllAnnouncementsClickListener(this, target));
        // Indices 7 and 8 reuse views already stored as fields instead of looking them up again.
        clickViews[7].setOnClickListener(new ViewAnnouncementClickListener(this, target));
        clickViews[8].setOnClickListener(new ViewStudyMaterialClickListener(this, target));
    }

    @Override
    public void unbind() {
        OverviewFragment target = this.target;
        // A null target marks a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.tv_course = null;
        target.tv_timings = null;
        target.tv_students = null;
        target.tv_attendance = null;
        // The fields are nulled only after the listeners are removed; the fragment must not use
        // them until it is bound again.
        target.ll_notice = null;
        target.tv_notice = null;
        target.tv_notice_info = null;
        target.tv_add_study_material = null;
        target.ll_study_material = null;
        target.tv_study_material = null;
    }
}
