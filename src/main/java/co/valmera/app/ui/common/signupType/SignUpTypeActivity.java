package co.valmera.app.ui.common.signupType;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.signup.SignupActivity;

import app.deeplink2.AppConstants;
import app.signup.type.SignUpTypeMvpPresenter;
import app.signup.type.SignUpTypeMvpView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A new user says whether they teach, study or are a parent, then signs up (SignupActivity) with
 * the OTP the login verified.
 */
public class SignUpTypeActivity extends BaseActivity implements SignUpTypeMvpView {

    public SignUpTypeMvpPresenter<SignUpTypeMvpView> presenter;
    public TextView iv_back;
    public TextView tv_tutor;
    public TextView tv_student;
    public TextView tv_parent;
    public Button btn_next;

    private Unbinder unbinder;
    private int userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_type);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    public void onTutorClicked() {
        select(AppConstants.UserRole.TUTOR, tv_tutor);
    }

    public void onStudentClicked() {
        select(AppConstants.UserRole.STUDENT, tv_student);
    }

    public void onParentClicked() {
        select(AppConstants.UserRole.PARENT, tv_parent);
    }

    private void select(AppConstants.UserRole role, TextView option) {
        userType = role.getValue();
        for (TextView view : new TextView[]{tv_tutor, tv_student, tv_parent}) {
            view.setSelected(view == option);
        }
        btn_next.setEnabled(true);
    }

    /**
     * The sign-up gets what the login handed on, and the chosen role.
     */
    public void onNextClicked() {
        startActivity(new Intent(this, SignupActivity.class)
                .putExtras(getIntent())
                .putExtra(SignupActivity.PARAM_USER_TYPE, userType));
    }

    public void onBackClick() {
        finish();
    }

    @Override
    public void showAppointmentBooked() {
        showToast(getString(R.string.demo_booked));
    }

    @Override
    public int getCountryCode() {
        return SignupActivity.DEFAULT_COUNTRY_CODE;
    }
}
