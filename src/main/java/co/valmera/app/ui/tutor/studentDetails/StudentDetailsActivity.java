/*
 * Shows one student of a batch and lets the tutor act on them; the presenter loads the details
 * from the student id and batch code carried in the launching intent. onCreate binds the views,
 * injects and attaches the presenter, wires the parents list and the status and remove buttons,
 * and only then asks for the details. showStudentDetails stores the details and fills every view,
 * and most actions do nothing until that has happened. Listener classes in other packages reach
 * back through the static accessors for the details, the batch code and the dialogs. After a
 * status change or a removal, a local broadcast makes the batch screens reload; after a parent is
 * added or edited with RESULT_OK, the details load again.
 */
package co.valmera.app.ui.tutor.studentDetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;

import app.payment.dialog.ConfirmDialog;
import app.tutor.studentdetails.StudentActiveToggleListener;
import app.tutor.studentdetails.StudentDeleteDialogListener;
import app.tutor.studentdetails.StudentDetailsClickListener;
import app.tutor.studentdetails.StudentDetailsPresenter;
import app.tutor.studentdetails.StudentDetailsView;
import app.tutor.studentdetails.StudentParentsListener;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * A student of a batch: whether they are active in it, removing them from it, calling or writing
 * to them, their attendance, the tutor's batches they are in, and their parents (added, edited,
 * called, written to).
 */
public class StudentDetailsActivity extends BaseActivity implements StudentDetailsView {

    private static final String PARAM_STUDENT_ID = "param_student_id";
    private static final String PARAM_BATCH_CODE = "param_batch_code";
    /**
     * Adding and editing a parent both use this request code, so both results are handled the same
     * way in onActivityResult.
     */
    private static final int REQUEST_PARENTS = 1;

    /**
     * Set by injection in onCreate; it answers through showStudentDetails, onStatusUpdated and
     * onStudentDeleted.
     */
    @Inject
    public StudentDetailsPresenter<StudentDetailsView> presenter;

    /**
     * These view fields are filled by the view binding when ButterKnife.bind runs and set to null
     * again when the binding is unbound in onDestroy.
     */
    public TextView tv_student_name;
    public TextView tv_student_mobile;
    public TextView tv_status;
    public TextView tv_attendance;
    public TextView tv_batches;
    public RecyclerView rv_parents;

    private Unbinder unbinder;
    /**
     * Null until the presenter's first answer; every action handler checks it, so a tap made while
     * loading does nothing. Each reload replaces it.
     */
    private StudentDetails studentDetails;
    private StudentParentsAdapter parentsAdapter;
    /**
     * Kept in fields so the static accessors can hand them to their listeners; a new dialog
     * replaces the old one each time one is shown.
     */
    private ConfirmDialog statusDialog;
    private ConfirmDialog deleteDialog;
    /**
     * The batch names start in ascending order, and each sort tap flips this.
     */
    private boolean batchesAscending = true;

    /**
     * The student id and the batch code are both read back from these extras: the id in
     * loadDetails, the code in getBatchCode.
     */
    public static Intent getIntent(Context context, int studentId, String batchCode) {
        return new Intent(context, StudentDetailsActivity.class).putExtra(PARAM_STUDENT_ID, studentId).putExtra(PARAM_BATCH_CODE, batchCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        // Binding has to come first, because the adapter setup and the listeners below use the
        // bound view fields.
        unbinder = ButterKnife.bind(this);
        // Injection must come before attachView, because the presenter field is empty until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        parentsAdapter = new StudentParentsAdapter(this, new StudentParentsListener(this));
        rv_parents.setLayoutManager(new LinearLayoutManager(this));
        rv_parents.setAdapter(parentsAdapter);
        // The status dialog needs the current status, so a tap before the details arrive is
        // ignored.
        tv_status.setOnClickListener(view -> {
            if (studentDetails != null) {
                showStatusDialog();
            }
        });
        findViewById(R.id.tv_remove_student).setOnClickListener(new StudentDetailsClickListener(this));
        // Requested last, once the views and adapter exist, because the answer fills them.
        loadDetails();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    private void loadDetails() {
        // If the extra is absent, the student id reads as 0.
        presenter.fetchStudentDetails(getIntent().getIntExtra(PARAM_STUDENT_ID, 0), getBatchCode(this));
    }

    /**
     * Static accessors like these give code outside this class the activity's private state.
     */
    public static StudentDetails getStudentDetails(StudentDetailsActivity activity) {
        return activity.studentDetails;
    }

    public static String getBatchCode(StudentDetailsActivity activity) {
        return activity.getIntent().getStringExtra(PARAM_BATCH_CODE);
    }

    public static boolean isStudentActive(StudentDetailsActivity activity) {
        // A value of 1 means active and any other value means inactive. The details must already
        // be loaded.
        return activity.studentDetails.getIsActive() == 1;
    }

    public static ConfirmDialog getStatusDialog(StudentDetailsActivity activity) {
        return activity.statusDialog;
    }

    public static ConfirmDialog getDeleteDialog(StudentDetailsActivity activity) {
        return activity.deleteDialog;
    }

    public static void startParentEdit(StudentDetailsActivity activity, UserBaseModel user, int studentId) {
        // Uses REQUEST_PARENTS so that a RESULT_OK from the edit screen reloads the details.
        activity.startActivityForResult(EditStudentParentActivity.getIntent(activity, user, studentId, getBatchCode(activity)), REQUEST_PARENTS);
    }

    /**
     * The chat window, with the person to write to.
     */
    public static void startParentMessage(StudentDetailsActivity activity, String name, int userId, String imageUrl) {
        DbParticipant participant = new DbParticipant();
        participant.setName(name);
        participant.setUserId(userId);
        participant.setImageUrl(imageUrl);
        // The chat window has to read the participant back under the same "Participant_Parcel"
        // key.
        activity.startActivity(new Intent(activity, ChatWindowActivity.class).putExtra("Participant_Parcel", participant));
    }

    @Override
    public void showStudentDetails(StudentDetails studentDetails) {
        // Stored first, because isStudentActive on the status line reads this field.
        this.studentDetails = studentDetails;
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(studentDetails.getName());
        tv_student_name.setText(studentDetails.getName());
        tv_student_mobile.setText(studentDetails.getMobile());
        tv_status.setText(isStudentActive(this) ? R.string.student_active : R.string.student_inactive);
        // The string is formatted with the present and absent counts, for example 12 and 3.
        tv_attendance.setText(getString(R.string.student_attendance, studentDetails.getPresentCount(), studentDetails.getAbsentCount()));
        showBatches();
        // Replaces the adapter's whole list and redraws it.
        parentsAdapter.setParents(studentDetails.getParents());
    }

    private void showBatches() {
        ArrayList<String> names = new ArrayList<>();
        for (BatchBaseModel batch : studentDetails.getBatches()) {
            names.add(batch.getName());
        }
        // Natural String order is case-sensitive; for example, "Maths" and "Biology" give
        // "Biology" then "Maths", and descending order reverses that. An empty batch list leaves
        // the text empty.
        Collections.sort(names);
        if (!batchesAscending) {
            Collections.reverse(names);
        }
        // One batch name per line.
        tv_batches.setText(TextUtils.join("\n", names));
    }

    public void refreshParentsList() {
        // Redraws the existing rows without changing the list; setParents is what replaces it.
        parentsAdapter.notifyDataSetChanged();
    }

    private void showStatusDialog() {
        boolean active = isStudentActive(this);
        // The button text and the message follow the current status, so the same tap offers "make
        // inactive" or "make active".
        statusDialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(active ? R.string.make_inactive : R.string.make_active),
                studentDetails.getName(), getString(active ? R.string.make_inactive_confirm : R.string.make_active_confirm));
        statusDialog.setListener(new StudentActiveToggleListener(this));
        statusDialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    public void showDeleteDialog() {
        if (studentDetails == null) return;
        deleteDialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.remove),
                studentDetails.getName(), getString(R.string.remove_student_confirm));
        deleteDialog.setListener(new StudentDeleteDialogListener(this));
        deleteDialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    @Override
    public void onStudentDeleted() {
        // Order: toast, reload broadcast for the batch screens, RESULT_OK for the caller, then
        // close.
        showToast(getString(R.string.student_removed));
        onStudentsChanged();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onStatusUpdated() {
        onStudentsChanged();
        // The details are loaded again so the status line shows the new state.
        loadDetails();
    }

    /**
     * The batch's screens load its students again.
     */
    private void onStudentsChanged() {
        // A local broadcast goes only to receivers registered in this app for the
        // BatchDetailsActivity action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BatchDetailsActivity.ACTION_RELOAD));
    }

    public void onAddParentClicked() {
        if (studentDetails == null) return;
        // Uses REQUEST_PARENTS, so a RESULT_OK from the add screen reloads the details and their
        // parent list.
        startActivityForResult(AddParentFromContactsActivity.getIntent(this, studentDetails.getStudentId()), REQUEST_PARENTS);
    }

    public void onViewAttendanceHistoryClicked() {
        if (studentDetails == null) return;
        // The attendance screen gets this screen's batch code and the student as an id and a name.
        startActivity(AttendanceActivity.getIntent(this, getBatchCode(this), new StudentBaseModel(studentDetails.getStudentId(), studentDetails.getName())));
    }

    public void onSortBatchListClicked() {
        if (studentDetails == null) return;
        // Only the batch text is redrawn; nothing is fetched again.
        batchesAscending = !batchesAscending;
        showBatches();
    }

    public void onStudentCallClick() {
        if (studentDetails == null) return;
        // ACTION_DIAL opens the dialer with the number filled in. No call starts until the user
        // places it.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + studentDetails.getMobile())));
    }

    public void onStudentMsgClick() {
        if (studentDetails == null) return;
        startParentMessage(this, studentDetails.getName(), studentDetails.getUserId(), studentDetails.getImageUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result, or any other request, leaves the screen as it is.
        if (requestCode == REQUEST_PARENTS && resultCode == RESULT_OK) {
            loadDetails();
        }
    }
}
