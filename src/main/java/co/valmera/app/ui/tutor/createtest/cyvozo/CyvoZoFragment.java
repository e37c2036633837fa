/*
 * Collects a new test's timing settings and, once they pass checks, writes them into the test
 * model and passes it to the host create-test activity. The test's type chooses between an offline
 * panel (name, one date and time) and an online panel (start, end, attempts, result display). Date
 * and time buttons share one chain: pickDate optionally continues into pickTime, which hands the
 * chosen Calendar to a small callback that stores it in a field and shows it formatted by the
 * presenter. Views are bound before initViews runs. Outside listener classes reach the fragment
 * through its public methods and static accessors.
 */
package co.valmera.app.ui.tutor.createtest.cyvozo;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;

import app.base.BaseFragment;
import app.cyvozo.CyvoZoPresenter;
import app.cyvozo.CyvoZoView;
import app.cyvozo.DeadlineClickListener;
import app.cyvozo.ResultCheckListener;
import app.cyvozo.ResultSmsToggleListener;
import app.cyvozo.SpecificDateClickListener;
import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * The timings of a new test: an offline test's name, date and time; an online test's start and
 * end, attempts, and when its results show (at its end or on a date); the SMS to the students.
 */
public class CyvoZoFragment extends BaseFragment implements CyvoZoView {

    /**
     * Argument keys, read back in initViews.
     */
    private static final String PARAM_BATCH = "param_batch";
    private static final String PARAM_TEST = "param_test";

    @Inject
    public CyvoZoPresenter<CyvoZoView> presenter;

    public View ll_offline;
    public View ll_online;
    public EditText et_test_name;
    public TextView tv_select_date;
    public TextView tv_select_time;
    public TextView tv_start_date;
    public TextView tv_end_date;
    public CheckBox cb_noa;
    public CheckBox cb_result;
    public View ll_test_result_settings;
    public View ll_deadline;
    public View ll_specific_date;
    public RadioButton rb_deadline;
    public RadioButton rb_specific_date;
    public View ll_test_specific_time;
    public TextView tv_specific_date;
    public CheckBox cb_send_sms;
    public CheckBox cb_remind_sms_test;

    /**
     * Read from the arguments in initViews. The test model is changed in place as the user edits
     * and is then handed on by onDoneClicked.
     */
    private BatchBaseModel batch;
    private TestBaseModel test;
    private boolean online;
    /**
     * Each stays null until its picker is confirmed. onDoneClicked uses null to mean "not picked".
     */
    private Calendar testDate;
    private Calendar startDate;
    private Calendar endDate;
    private Calendar specificDate;

    public static CyvoZoFragment newInstance(BatchBaseModel batch, TestBaseModel test) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_BATCH, batch);
        args.putParcelable(PARAM_TEST, test);
        CyvoZoFragment fragment = new CyvoZoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_timings, container, false);
        // Binding comes first so the view fields exist before initViews uses them. Injection then
        // attachView follow, because presenter is null until injected.
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        batch = requireArguments().getParcelable(PARAM_BATCH);
        test = requireArguments().getParcelable(PARAM_TEST);
        // A type equal to the Online constant means an online test; any other type is treated as
        // offline.
        online = test.getTestType() == AppConstants.TestType.Online.getValue();
        // Defaults to a single attempt; onNoaCbClicked switches between 1 and -1.
        test.setNumberOfAttempts(1);
        ll_offline.setVisibility(online ? View.GONE : View.VISIBLE);
        ll_online.setVisibility(online ? View.VISIBLE : View.GONE);
        ll_deadline.setOnClickListener(new DeadlineClickListener(this));
        ll_specific_date.setOnClickListener(new SpecificDateClickListener(this));
        // Keeps the two radio buttons exclusive. Tapping "specific date" sets it checked, which
        // unchecks "deadline"; that fires this listener with false, which shows the result-time
        // row. Re-checking "specific date" at that point is already done, so no loop follows.
        rb_deadline.setOnCheckedChangeListener((button, checked) -> {
            rb_specific_date.setChecked(!checked);
            ll_test_specific_time.setVisibility(checked ? View.GONE : View.VISIBLE);
        });
        rb_specific_date.setOnCheckedChangeListener((button, checked) -> rb_deadline.setChecked(!checked));
        cb_result.setOnCheckedChangeListener(new ResultCheckListener(this, online, test));
        cb_remind_sms_test.setOnCheckedChangeListener(new ResultSmsToggleListener(this));
        // Set after its listener is attached, so the listener runs if this changes the box's
        // state.
        cb_result.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Asks for a date of the calendar given (now when null), then, when asked, a time, and hands
     * it on.
     */
    private void pickDate(Calendar date, boolean withTime, DatePicked picked) {
        // Works on a clone, so a stored date stays unchanged if the dialog is dismissed; the field
        // is replaced only by the callback. Both Calendar and DatePickerDialog count months from
        // 0, so the month passes through unchanged.
        Calendar calendar = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            calendar.set(year, month, day);
            if (withTime) {
                pickTime(calendar, picked);
            } else {
                picked.onPicked(calendar);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Writes the hour and minute into the Calendar it is given. The final false shows a 12-hour
     * clock.
     */
    private void pickTime(Calendar calendar, DatePicked picked) {
        new TimePickerDialog(requireContext(), (timePicker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            picked.onPicked(calendar);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    private interface DatePicked {
        void onPicked(Calendar calendar);
    }

    /**
     * The stored value is replaced only after a date is chosen. The shown text uses the
     * presenter's full-month format.
     */
    public void onSelectDateClicked() {
        pickDate(testDate, false, calendar -> {
            testDate = calendar;
            tv_select_date.setText(presenter.formatMonthFull(calendar));
        });
    }

    public void onSelectTimeClicked() {
        // This passes testDate itself, not a copy, so the chosen time is written into the stored
        // date. With no date yet, the time is set on today. The date label is refreshed too, since
        // a new date may have been created.
        pickTime(testDate != null ? testDate : Calendar.getInstance(), calendar -> {
            testDate = calendar;
            tv_select_date.setText(presenter.formatMonthFull(calendar));
            tv_select_time.setText(presenter.formatChatDate(calendar));
        });
    }

    public void onSelectStartDateClicked() {
        pickDate(startDate, true, calendar -> {
            startDate = calendar;
            tv_start_date.setText(presenter.formatMonthYearTime(calendar));
        });
    }

    /**
     * The dialog opens on the end date, else on the start date, else on now, so the end usually
     * starts near the start.
     */
    public void onSelectEndDateClicked() {
        pickDate(endDate != null ? endDate : startDate, true, calendar -> {
            endDate = calendar;
            tv_end_date.setText(presenter.formatMonthYearTime(calendar));
        });
    }

    /**
     * The dialog opens on the chosen result date, else on the end date, else on now.
     */
    public void onSelectResultDate() {
        pickDate(specificDate != null ? specificDate : endDate, true, calendar -> {
            specificDate = calendar;
            tv_specific_date.setText(presenter.formatMonthYearTime(calendar));
        });
    }

    /**
     * More than one attempt: as many as the student likes (-1).
     */
    public void onNoaCbClicked(CompoundButton button, boolean checked) {
        test.setNumberOfAttempts(checked ? -1 : 1);
    }

    /**
     * Writes the flag straight into the test model; no check happens on Done.
     */
    public void onSendSmsCheck(CompoundButton button, boolean checked) {
        test.setSendSMS(checked);
    }

    /**
     * Formats the instant in GMT with the format string from resources, so the stored time does
     * not depend on the device's zone.
     */
    private String toServerTime(Calendar calendar) {
        return DateUtils.formatDateGmt(calendar.getTime(), getString(R.string.date_format_Z_gmt));
    }

    /**
     * Checks the timings and hands the test on to pick its students.
     */
    public void onDoneClicked() {
        // Offline tests need a non-blank name and a date, and only the start time is set. Checks
        // run in order and stop at the first failure, showing its message.
        if (!online) {
            if (TextUtils.isEmpty(et_test_name.getText().toString().trim())) {
                showToast(getString(R.string.enter_test_name));
                return;
            }
            if (testDate == null) {
                showToast(getString(R.string.pick_test_date));
                return;
            }
            test.setTestName(et_test_name.getText().toString().trim());
            test.setStartTime(toServerTime(testDate));
        } else {
            // Online tests need both ends, with start before end. A result date is required only
            // when results are enabled (getResultCheck() == 1) and "specific date" is chosen.
            if (startDate == null || endDate == null) {
                showToast(getString(R.string.pick_test_start_end));
                return;
            }
            if (!presenter.isBeforeDateTime(startDate, endDate)) {
                showToast(getString(R.string.test_end_before_start));
                return;
            }
            if (test.getResultCheck() == 1 && rb_specific_date.isChecked() && specificDate == null) {
                showToast(getString(R.string.pick_result_date));
                return;
            }
            test.setStartTime(toServerTime(startDate));
            test.setEndTime(toServerTime(endDate));
            // A null result time stands for the "deadline" choice or for results being switched
            // off.
            test.setResultTime(test.getResultCheck() == 1 && rb_specific_date.isChecked() ? toServerTime(specificDate) : null);
        }
        // This is set for both test types. The host activity must be CreateTestActivity, or the
        // cast fails.
        test.setResultSMS(cb_remind_sms_test.isChecked() ? 1 : 0);
        ((CreateTestActivity) requireActivity()).onTimingsSet(test);
    }

    /**
     * Static access to private fields for listener classes in other packages.
     */
    public static Calendar getSpecificDate(CyvoZoFragment fragment) {
        return fragment.specificDate;
    }

    public static BatchBaseModel getBatch(CyvoZoFragment fragment) {
        return fragment.batch;
    }
}
