/*
 * Shows a date picker and keeps the chosen day. On schedule, asks the presenter to book a demo
 * with the stored mobile and name. The presenter answers through showAppointmentBooked, which
 * opens CheckUserActivity and closes this screen. The later link opens a confirmation dialog whose
 * listener is an AfterTutorSignupNavigator. Views are bound and the presenter injected and
 * attached in onCreate, and all are released in onDestroy.
 */
package co.valmera.app.ui.common.registrationtutor;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.signup.SignupActivity;

import app.data.repository.AppComponent;
import app.payment.dialog.ConfirmDialog;
import app.registration.tutor.AfterTutorSignupNavigator;
import app.signup.type.SignUpTypeMvpPresenter;
import app.signup.type.SignUpTypeMvpView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Calendar;

/**
 * After signing up, a tutor books a demo of the app for a day they choose, or goes on without one.
 */
public class AfterTutorSignupActivity extends BaseActivity implements SignUpTypeMvpView {

    public static final String PARAM_COUNTRY_CODE = "PARAM_COUNTRY_CODE";

    public SignUpTypeMvpPresenter<SignUpTypeMvpView> presenter;
    public TextView tv_select_date;
    public Button btn_schedule;
    public TextView tv_later;

    private Unbinder unbinder;
    private ConfirmDialog confirmDialog;
    /**
     * Null until the picker's callback has run, which is what onScheduleClicked checks.
     */
    private Calendar demoDate;

    /**
     * Gives outside code the dialog opened by onLaterClicked; null until the later link is first
     * tapped.
     */
    public static ConfirmDialog getConfirmDialog(AfterTutorSignupActivity activity) {
        return activity.confirmDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_tutor_signup);
        // Binding comes before injection and attachView, so the view fields are set before the
        // presenter is attached.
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

    public void onSelectDateClicked() {
        Calendar today = Calendar.getInstance();
        // The picker opens on today. Calendar months run from 0 (January) to 11, as the picker's
        // do, so the month passes through unchanged; picking 5 March gives month 2.
        new DatePickerDialog(this, (view, year, month, day) -> {
            // A fresh instance each time; set changes only year, month and day, so the time of day
            // stays that of the moment of picking.
            demoDate = Calendar.getInstance();
            demoDate.set(year, month, day);
            tv_select_date.setText(presenter.formatDate(demoDate, "dd MMM yyyy"));
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onScheduleClicked() {
        if (demoDate == null) {
            showMessage(getString(R.string.err_select_demo_date));
            return;
        }
        AppComponent dataManager = ((ValmeraApplication) getApplication()).getApplicationComponent().getDataManager();
        // The same day is formatted twice: as dd MMM yyyy for the label and as yyyy-MM-dd for the
        // booking.
        presenter.bookAppointment(dataManager.getMobile(), dataManager.getName(), presenter.formatDate(demoDate, "yyyy-MM-dd"));
    }

    public void onLaterClicked() {
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.demo_later),
                getString(R.string.demo_later_title), getString(R.string.demo_later_message));
        confirmDialog.setListener(new AfterTutorSignupNavigator(this));
        confirmDialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    /**
     * The demo is booked: the tutor goes on to their home (through the login, which they passed).
     */
    @Override
    public void showAppointmentBooked() {
        showToast(getString(R.string.demo_booked));
        startActivity(CheckUserActivity.createIntent(this));
        // Finishing removes this screen from the back stack, so back does not return to the
        // booking.
        finish();
    }

    @Override
    public int getCountryCode() {
        // Falls back to SignupActivity.DEFAULT_COUNTRY_CODE when the intent carries no
        // PARAM_COUNTRY_CODE extra.
        return getIntent().getIntExtra(PARAM_COUNTRY_CODE, SignupActivity.DEFAULT_COUNTRY_CODE);
    }
}
