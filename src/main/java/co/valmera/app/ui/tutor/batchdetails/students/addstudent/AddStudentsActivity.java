/*
 * Offers a tutor four ways to add students to one batch and lists the batch's pending join
 * requests with accept and reject buttons. onCreate binds the views, attaches the presenter and
 * loads the first page of requests, and showStudentList replaces the shown requests. Accept and
 * reject go to the presenter; onStatusUpdated then tells the batch's screens to reload and fetches
 * the requests again. The add screens are started for a result, and any RESULT_OK from them sends
 * the same reload broadcast.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsAdapter;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsAdapter;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity;

import app.tutor.batchstudents.StudentListPresenter;
import app.tutor.batchstudents.StudentListView;

import javax.inject.Inject;

/**
 * The ways to add students to a batch (typed in, from the phone's contacts, from the app's
 * sign-ups, or by sharing the batch's code), and the students asking to join it.
 */
public class AddStudentsActivity extends BaseActivity implements StudentListView, BatchStudentsAdapter.OnRequestActionListener {

    public static final String PARAM_BATCH = "param_batch";
    /**
     * Shared by all three add screens; onActivityResult does not check it, so any child that
     * returns RESULT_OK counts.
     */
    private static final int REQUEST_ADD = 1;

    @Inject
    public StudentListPresenter<StudentListView> presenter;

    public TextView tv_batch_code;
    public TextView tv_join_requests;
    public RecyclerView rv_requests;

    private Unbinder unbinder;
    private BatchBaseModel batch;
    private StudentsAdapter requestsAdapter;

    public static Intent getIntent(Context context, BatchBaseModel batch) {
        return new Intent(context, AddStudentsActivity.class).putExtra(PARAM_BATCH, batch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_students);
        // Must come before tv_batch_code and rv_requests are used below; the unbinder is released
        // in onDestroy.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The extra must be present, because batch is dereferenced on the next lines and in every
        // handler.
        batch = getIntent().getParcelableExtra(PARAM_BATCH);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(batch.getName());
        tv_batch_code.setText(getString(R.string.share_batch_code, batch.getBatchCode()));
        // This activity is both the context and the request listener, so the adapter's accept and
        // reject reach onRequestAccepted and onRequestRejected here.
        requestsAdapter = new StudentsAdapter(this, this);
        rv_requests.setLayoutManager(new LinearLayoutManager(this));
        rv_requests.setAdapter(requestsAdapter);
        loadRequests();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    private void loadRequests() {
        // The offset is reset first, so every load starts from the first page of requests.
        presenter.resetOffset();
        presenter.loadBatchStudents(batch.getBatchCode(), "requested");
    }

    @Override
    public void showStudentList(StudentListModel.StudentList studentListModel) {
        requestsAdapter.setStudents(studentListModel.getStudents());
        // The heading hides when there are no requests, and the adapter is replaced either way.
        tv_join_requests.setVisibility(studentListModel.getStudents().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequestAccepted(StudentBaseModel model) {
        // true accepts and false rejects, keyed by this batch's code and the student's id.
        presenter.updateStudentStatus(batch.getBatchCode(), model.getStudentId(), true);
    }

    @Override
    public void onRequestRejected(StudentBaseModel model) {
        presenter.updateStudentStatus(batch.getBatchCode(), model.getStudentId(), false);
    }

    @Override
    public void showRequestStatus(boolean status) {
        showToast(getString(status ? R.string.request_accepted : R.string.request_rejected));
    }

    @Override
    public void onStatusUpdated() {
        // Broadcasts before reloading, so the batch's screens refresh while this screen stays
        // open.
        onStudentsChanged();
        loadRequests();
    }

    /**
     * The batch's screens load its students again.
     */
    private void onStudentsChanged() {
        // Sent through LocalBroadcastManager, so only receivers registered in this app for
        // ACTION_RELOAD receive it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BatchDetailsActivity.ACTION_RELOAD));
    }

    public void onAddContactManuallyClicked() {
        startActivityForResult(AddContactManuallyActivity.getIntent(this, batch), REQUEST_ADD);
    }

    public void onAddFromContactsClicked() {
        startActivityForResult(AddStudentFromContactsActivity.getIntent(this, batch, AddStudentFromContactsActivity.TYPE_STUDENT), REQUEST_ADD);
    }

    public void onAddFromSignUpsClicked() {
        startActivityForResult(SignUpsActivity.getIntent(this, batch), REQUEST_ADD);
    }

    public void onTapBatchCodeClicked() {
        // Shares plain text built from the batch name and code, and the chooser lets the user pick
        // the app.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.join_batch_message, batch.getName(), batch.getBatchCode()));
        startActivity(Intent.createChooser(share, getString(R.string.share_batch_code_title)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts; an add screen that was backed out of triggers no reload.
        if (resultCode == RESULT_OK) {
            onStudentsChanged();
        }
    }
}
