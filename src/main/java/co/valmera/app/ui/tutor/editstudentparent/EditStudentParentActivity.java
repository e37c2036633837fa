/*
 * Shows a student's parent in a name and mobile form, checks the edit and hands it to an injected
 * presenter, and offers to remove the parent after a confirm dialog. The caller passes the parent,
 * a student id and a batch code as extras built by getIntent. onCreate binds the views, injects,
 * attaches the presenter and seeds it with the user and batch code, then fills the fields. The
 * presenter answers through showProfile or onParentDeleted, and both finish with RESULT_OK.
 */
package co.valmera.app.ui.tutor.editstudentparent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.ui.base.BaseActivity;

import app.payment.dialog.ConfirmDialog;
import app.tutor.editstudentparent.EditStudentParentCallback;
import app.tutor.editstudentparent.EditStudentParentMvpView;
import app.tutor.editstudentparent.EditStudentParentMvpPresenter;

import javax.inject.Inject;

/**
 * A student's parent: their name and mobile number changed, or the parent taken off the student.
 * A change comes back as RESULT_OK.
 */
public class EditStudentParentActivity extends BaseActivity implements EditStudentParentMvpView {

    private static final String PARAM_USER = "param_user";
    private static final String PARAM_STUDENT_ID = "param_student_id";
    private static final String PARAM_BATCH_CODE = "param_batch_code";

    @Inject
    public EditStudentParentMvpPresenter<EditStudentParentMvpView> presenter;

    public EditText et_name;
    public EditText et_mobile;

    private Unbinder unbinder;

    /**
     * The user travels as a Serializable extra, and onCreate reads it back with a cast.
     */
    public static Intent getIntent(Context context, UserBaseModel user, int studentId, String batchCode) {
        return new Intent(context, EditStudentParentActivity.class).putExtra(PARAM_USER, user)
                .putExtra(PARAM_STUDENT_ID, studentId).putExtra(PARAM_BATCH_CODE, batchCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_parent);
        // Binding comes first so that et_name and et_mobile are set before the user's values are
        // written into them further down.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // onCreate expects this extra, because user.getName() below needs a non-null user.
        UserBaseModel user = (UserBaseModel) getIntent().getSerializableExtra(PARAM_USER);
        presenter.setUser(user);
        presenter.setBatchCode(getIntent().getStringExtra(PARAM_BATCH_CODE));
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(R.string.edit_parent);
        et_name.setText(user.getName());
        et_mobile.setText(user.getMobile());
        findViewById(R.id.btn_save_parent).setOnClickListener(view -> onSaveClicked());
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first, then the bindings are cleared, and only then does the
        // framework tear down.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    private void onSaveClicked() {
        String name = et_name.getText().toString().trim();
        // Only the name is required. Because it is trimmed first, a name of just spaces such as "
        // " becomes empty: the field shows an error and nothing is sent.
        if (name.isEmpty()) {
            et_name.setError(getString(R.string.enter_parent_name));
            return;
        }
        presenter.setName(name);
        // The mobile is trimmed but not checked, so it may go to the presenter empty.
        presenter.setMobile(et_mobile.getText().toString().trim());
        presenter.updateProfile();
    }

    /**
     * Reached from the three remove views wired in the binding. The dialog shows the presenter's
     * user name, and its callback is given both this activity and the dialog.
     */
    public void deleteParent() {
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.remove),
                presenter.getUser().getName(), getString(R.string.remove_parent_confirm));
        dialog.setListener(new EditStudentParentCallback(this, dialog));
        dialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    @Override
    public void showProfile(String name, String phone) {
        et_name.setText(name);
        et_mobile.setText(phone);
        // The fields take the presenter's values even though finish follows at once. RESULT_OK
        // tells the caller that something changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onParentDeleted() {
        setResult(RESULT_OK);
        finish();
    }
}
