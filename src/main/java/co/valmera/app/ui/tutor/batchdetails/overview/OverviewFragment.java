/*
 * Shows one batch's overview tab for two kinds of user, chosen by presenter.isOnboarded().
 * Onboarded users fetch through fetchBatchDetails and keep the controls for adding students,
 * taking attendance and changing the study-material link. Others fetch through
 * fetchStudentBatchDetails and have those controls hidden. onCreateView binds the views, injects
 * and attaches the presenter, then initViews reads the batch and starts the first load. The
 * presenter answers through showBatchDetails, which stores the details on the presenter; later
 * clicks and onStudyMaterialUpdated read the link back from there.
 */
package co.valmera.app.ui.tutor.batchdetails.overview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;

import app.base.BaseFragment;
import app.deeplink2.ErrorLogger;
import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.SourcePresenter;
import app.ui.tutor.batchdetails.overview.presenter.DeleteStudyMaterialListener;
import app.ui.tutor.batchdetails.overview.presenter.OverviewPresenter;
import app.ui.tutor.batchdetails.overview.presenter.OverviewView;
import app.ui.tutor.batchdetails.overview.presenter.StudyMaterialUrlListener;

import javax.inject.Inject;

/**
 * A batch's overview tab: its course, weekly timings, students, latest notice, last class's
 * attendance and the link to its study material (added, edited, opened and deleted here); also
 * a student's or a parent's page of the batch, without the tutors' controls.
 */
public class OverviewFragment extends BaseFragment implements OverviewView, BatchDetailsActivity.ReloadableTab {

    /**
     * Bundle key under which newInstance stores the batch and initViews reads it back.
     */
    private static final String PARAM_BATCH = "param_batch";

    @Inject
    public OverviewPresenter<OverviewView> presenter;

    public TextView tv_course;
    public TextView tv_timings;
    public TextView tv_students;
    public TextView tv_attendance;
    public View ll_notice;
    public TextView tv_notice;
    public TextView tv_notice_info;
    public TextView tv_add_study_material;
    public View ll_study_material;
    public TextView tv_study_material;

    /**
     * Set in initViews from the arguments. reload uses its batch code, and the click handlers pass
     * it on to the students and attendance screens.
     */
    private BatchBaseModel batch;

    public static OverviewFragment newInstance(BatchBaseModel batch) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_BATCH, batch);
        OverviewFragment fragment = new OverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessor for the listener classes; it returns whatever the presenter holds, which
     * showBatchDetails sets.
     */
    public static BatchDetailsModel.BatchDetails getBatchDetails(OverviewFragment fragment) {
        return fragment.presenter.getBatchDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_overview, container, false);
        // The views must be bound before injection and before initViews uses them. The returned
        // unbinder is handed to the base class.
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        // Attached before the view is returned, so presenter callbacks have a view to call; it is
        // detached again in onDestroyView.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        batch = requireArguments().getParcelable(PARAM_BATCH);
        // adding students, attendance and the study-material link's changes are the tutors'
        if (!presenter.isOnboarded()) {
            // The tutor-only views are hidden rather than removed, because the binding already
            // looked them up as required views. The attendance row stays visible but loses its
            // listener, so tapping it does nothing.
            for (int id : new int[]{R.id.tv_add_students, R.id.tv_mark_attendance, R.id.tv_edit_study_material, R.id.tv_delete_study_material}) {
                view.findViewById(id).setVisibility(View.GONE);
            }
            view.findViewById(R.id.ll_attendance).setOnClickListener(null);
        }
        setDataLoaded(true);
        reload();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the base class tears down the view stops presenter callbacks from
        // reaching fields that are about to go away.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPermissionsGranted() {
        reload();
    }

    @Override
    public void reload() {
        // a student or a parent (the student's batch details) has the students' overview
        if (presenter.isOnboarded()) {
            presenter.fetchBatchDetails(batch.getBatchCode());
        } else {
            presenter.fetchStudentBatchDetails(batch.getBatchCode());
        }
    }

    @Override
    public void showBatchDetails(BatchDetailsModel.BatchDetails batchDetails) {
        // Stored first, because onStudyMaterialUpdated at the end and the edit, view and delete
        // handlers all read the link back from the presenter.
        presenter.setBatchDetails(batchDetails);
        tv_course.setText(getString(R.string.batch_course_subject, batchDetails.getCourseName(), batchDetails.getSubjectName()));
        // An empty timings list shows a fixed message instead of asking the presenter to format
        // nothing.
        tv_timings.setText(batchDetails.getTimings().isEmpty() ? getString(R.string.no_timings) : presenter.formatTimings(batchDetails.getTimings()));
        // A count of zero shows a placeholder. Otherwise the presenter builds the text from the
        // student list together with the total count.
        tv_students.setText(batchDetails.getStudentsCount() == 0 ? getString(R.string.no_students_yet)
                : presenter.getStudentNames(batchDetails.getStudents(), batchDetails.getStudentsCount()));
        tv_attendance.setText(presenter.formatAttendance(batchDetails.getPresentCount(), batchDetails.getAbsentCount()));
        // The notice block is hidden when there is no latest notice, and its texts are set only
        // when one exists, so a null notice is never dereferenced.
        ll_notice.setVisibility(batchDetails.getLatestNotice() == null ? View.GONE : View.VISIBLE);
        if (batchDetails.getLatestNotice() != null) {
            tv_notice.setText(batchDetails.getLatestNotice().getMessage());
            tv_notice_info.setText(presenter.getNoticeInfo(batchDetails.getLatestNotice()));
        }
        onStudyMaterialUpdated();
    }

    @Override
    public void showBatchDetailsUpdate(BatchDetailsModel.BatchDetails batchDetails) {
        // An update redraws every field exactly as a first load does.
        showBatchDetails(batchDetails);
    }

    @Override
    public void onStudyMaterialUpdated() {
        String url = presenter.getBatchDetails().getBatchStudyMaterialUrl();
        // Example: an empty link for an onboarded user shows the add button and hides the link
        // row. A link that is set hides the add button for everyone and shows the row with the
        // link text. A user who is not onboarded and has no link sees neither.
        tv_add_study_material.setVisibility(TextUtils.isEmpty(url) && presenter.isOnboarded() ? View.VISIBLE : View.GONE);
        ll_study_material.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        tv_study_material.setText(url);
    }

    public void hideProgress() {
        // Progress ends through the base class's onStopView.
        onStopView();
    }

    public void onAddStudentsClicked() {
        startActivity(AddStudentsActivity.getIntent(requireContext(), batch));
    }

    public void addStudyMaterialLinkClicked() {
        // A null text opens the dialog empty, for a new link; the edit path passes the current
        // link in instead.
        showStudyMaterialDialog(null);
    }

    public void editStudyMaterialLinkClicked() {
        showStudyMaterialDialog(presenter.getBatchDetails().getBatchStudyMaterialUrl());
    }

    private void showStudyMaterialDialog(String url) {
        SourcePresenter dialog = SourcePresenter.newInstance(getString(R.string.study_material_link),
                getString(R.string.study_material_link_hint), getString(R.string.cancel), getString(R.string.save));
        // The listener receives both this fragment and the dialog it answers. The dialog is a
        // child fragment, so it belongs to this fragment's manager.
        dialog.setListener(new StudyMaterialUrlListener(this, dialog));
        dialog.setInputText(url);
        dialog.show(getChildFragmentManager(), SourcePresenter.TAG);
    }

    public void deleteStudyMaterialLinkClicked() {
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.delete),
                getString(R.string.study_material_link), getString(R.string.delete_study_material_confirm));
        dialog.setListener(new DeleteStudyMaterialListener(this, dialog));
        dialog.show(getChildFragmentManager(), ConfirmDialog.TAG);
    }

    public void viewStudyMaterialClicked() {
        // The link row is only visible when the stored link is non-empty (see
        // onStudyMaterialUpdated), so this opens that same stored value.
        ErrorLogger.openUrl(requireActivity(), presenter.getBatchDetails().getBatchStudyMaterialUrl());
    }

    public void onOpenAttendanceClicked() {
        startActivity(AttendanceActivity.getIntent(requireContext(), batch));
    }

    public void onViewAllAnnouncementsClicked() {
        // The fragment can be hosted by either the student's or the tutor's batch screen. Any
        // other host would fail the cast in the else branch.
        if (requireActivity() instanceof StudentBatchDetailsActivity) {
            ((StudentBatchDetailsActivity) requireActivity()).showTab("ANNOUNCEMENTS");
        } else {
            ((BatchDetailsActivity) requireActivity()).showTab("ANNOUNCEMENTS");
        }
    }

    public void onViewAnnouncementClicked() {
        // Tapping the notice itself does the same as "view all": it switches the host to the
        // announcements tab.
        onViewAllAnnouncementsClicked();
    }
}
