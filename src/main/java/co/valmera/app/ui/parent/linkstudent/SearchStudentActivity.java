/*
 * Lets a parent search for a student and link them as a child. Views are bound through
 * ButterKnife.bind, and the search view's listeners drive the injected presenter, which answers
 * through showStudents. A tap opens a confirm dialog whose callback calls requestOtp. The OTP
 * screen's result reaches onActivityResult, and the presenter's addStudent answers through
 * onStudentAdded. selectedStudent carries the chosen student through that chain, and static
 * accessors expose the fields the listeners need.
 */
package co.valmera.app.ui.parent.linkstudent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;

import app.parent.linkstudent.di.SearchStudentClearListener;
import app.parent.linkstudent.di.SearchStudentCloseListener;
import app.parent.linkstudent.di.SearchStudentDialogCallback;
import app.parent.linkstudent.di.SearchStudentPresenterContract;
import app.parent.linkstudent.di.SearchStudentQueryListener;
import app.parent.linkstudent.di.SearchStudentView;
import app.payment.dialog.ConfirmDialog;

import java.util.ArrayList;

/**
 * A parent links a child: finds the student by name or number, confirms, enters the OTP sent to
 * the student's number, and the parent's home then shows that child.
 */
public class SearchStudentActivity extends BaseActivity implements SearchStudentView {

    /**
     * onActivityResult matches this request code to tell the OTP screen's result from any other.
     */
    private static final int REQUEST_OTP = 4101;

    public SearchStudentPresenterContract<SearchStudentView> presenter;

    public SearchView search_view;
    public TextView tv_search;
    public TextView tv_no_students;
    public RecyclerView rv_students;

    public SearchStudentAdapter adapter;
    public ConfirmDialog confirmDialog;
    /**
     * Set on tap and read when the OTP comes back and when the child is added; a new tap replaces
     * it.
     */
    public StudentBaseModel selectedStudent;
    /**
     * True from showProgressDialog until onStopView, and read through isLoading.
     */
    public boolean loading;
    /**
     * Runs the debounced search on the main thread.
     */
    public final Handler handler = new Handler();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_student);
        // Binding must come first, because the lines below use rv_students and search_view, which
        // stay null until bound.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        adapter = new SearchStudentAdapter(this);
        rv_students.setLayoutManager(new LinearLayoutManager(this));
        rv_students.setAdapter(adapter);
        search_view.setOnSearchClickListener(new SearchStudentClearListener(this));
        search_view.setOnCloseListener(new SearchStudentCloseListener(this));
        search_view.setOnQueryTextListener(new SearchStudentQueryListener(this));
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the views are unbound and nulled.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    public void onSearchClicked() {
        // Only an iconified search view is opened; a click while it is already open does nothing.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    @Override
    public void showStudents(ArrayList<StudentBaseModel> list) {
        // A null list counts as empty, so the no-students text shows for null and empty results
        // alike.
        adapter.updateList(list != null ? list : new ArrayList<>());
        tv_no_students.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A found student is tapped: the parent confirms before an OTP goes to the student's number.
     */
    public void onStudentClicked(StudentBaseModel student) {
        // Stored before the dialog shows. The dialog callback, the OTP result and onStudentAdded
        // all read this field rather than receive the student.
        selectedStudent = student;
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.send_otp),
                getString(R.string.link_student_title, student.getName()), getString(R.string.link_student_message, student.getMobile()));
        confirmDialog.setListener(new SearchStudentDialogCallback(this));
        confirmDialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    /**
     * Sends an OTP to the student's number; the OTP entered comes back to onActivityResult.
     */
    public static void requestOtp(SearchStudentActivity activity, String mobile) {
        // The mobile number goes to OtpActivity as its identifier, with type 0. The request code
        // routes the result back to onActivityResult.
        activity.startActivityForResult(new Intent(activity, OtpActivity.class)
                .putExtra(OtpActivity.PARAM_IDENTIFIER, mobile)
                .putExtra(OtpActivity.PARAM_TYPE, 0), REQUEST_OTP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OTP && resultCode == Activity.RESULT_OK) {
            // The OTP entered is read from the result extras and sent with the selected student's
            // id.
            presenter.addStudent(selectedStudent.getId(), data.getStringExtra(OtpActivity.PARAM_OTP));
        }
    }

    /**
     * The child is linked: it joins the parent's children, and the home shows it.
     */
    @Override
    public void onStudentAdded() {
        // The student is saved before navigating, and the new home reads PARAM_STUDENT_ID so it
        // opens on the child just linked. NEW_TASK with CLEAR_TASK empties the task, so back
        // returns neither here nor to the old home.
        presenter.saveStudent(selectedStudent);
        startActivity(new Intent(this, ParentHomeActivity.class)
                .putExtra(ParentHomeActivity.PARAM_STUDENT_ID, selectedStudent.getId())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void showRetry() {
        // Only redraws the current rows; no new search is made.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
        loading = true;
    }

    @Override
    public void onStopView() {
        super.onStopView();
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Static accessors let the listeners in another package reach the activity's state.
     */
    public static ConfirmDialog getConfirmDialog(SearchStudentActivity activity) {
        return activity.confirmDialog;
    }

    public static StudentBaseModel getSelectedStudent(SearchStudentActivity activity) {
        return activity.selectedStudent;
    }

    public static Handler getHandler(SearchStudentActivity activity) {
        return activity.handler;
    }

    public static SearchStudentAdapter getAdapter(SearchStudentActivity activity) {
        return activity.adapter;
    }
}
