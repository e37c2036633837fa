/*
 * Drives the tutor's attendance screen through an injected presenter and shows the results it
 * calls back with. In batch mode, creation picks today and asks for the batch's marked dates. Each
 * answer passes through selectDate, which sets the labels and asks for that date's history. The
 * history lands in the list fragment, which keeps the saved ticks as a baseline; marking or
 * updating reads the ticks back from that fragment, and the success callbacks run selectDate again
 * so labels and baseline catch up. Every callback reads the shared state held in selectedDate,
 * markedDates and topicName.
 */
package co.valmera.app.ui.tutor.attendance;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment;

import app.attendance.AttendanceMvpPresenter;
import app.attendance.AttendanceMvpView;
import app.attendance.AttendanceSearchQueryListener;
import app.attendance.AttendanceTopicDialogListener;
import app.deeplink2.DateUtils;
import app.payment.dialog.SourcePresenter;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * A batch's attendance, one date at a time: the tutor marks who came (optionally telling the
 * absentees' parents by SMS), edits a marked date and names its topic. Opened with a student, it
 * shows that student's attendance in the batch by month instead.
 */
public class AttendanceActivity extends BaseActivity implements AttendanceMvpView {

    /**
     * Intent extra keys; the presence of a PARAM_STUDENT extra is what switches onCreate into
     * single-student mode.
     */
    private static final String PARAM_BATCH = "param_batch";
    private static final String PARAM_BATCH_CODE = "param_batch_code";
    private static final String PARAM_STUDENT = "param_student";
    /**
     * Format of selectedDate and of every entry of markedDates; isMarked compares them as plain
     * strings, so both must use exactly this pattern.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    @Inject
    public AttendanceMvpPresenter<AttendanceMvpView> presenter;

    public TextView tv_title;
    public TextView tv_search;
    public SearchView search_view;
    public View ll_marking;
    public TextView tv_date;
    public TextView tv_date_status;
    public TextView tv_topic;
    public TextView tv_add_topic;
    public TextView tv_rating;
    public CheckBox cb_send_sms;
    public Button btn_mark_update;

    private Unbinder unbinder;
    private String batchCode;
    /**
     * The shown date as a yyyy-MM-dd string; every mark, update and topic request is sent for it.
     */
    private String selectedDate;
    /**
     * The shown date's topic as last loaded or saved; null means the date has none, which makes
     * saveTopic add rather than rename.
     */
    private String topicName;
    /**
     * The name sent by saveTopic, held until onTopicSaved confirms it and copies it into
     * topicName.
     */
    private String pendingTopic;
    /**
     * Dates already marked; showMarkedDates replaces the whole list and onAttendanceMarked appends
     * to it.
     */
    private ArrayList<String> markedDates = new ArrayList<>();

    public static Intent getIntent(Context context, BatchBaseModel batch) {
        return new Intent(context, AttendanceActivity.class).putExtra(PARAM_BATCH, batch);
    }

    /**
     * One student's attendance in the batch.
     */
    public static Intent getIntent(Context context, String batchCode, StudentBaseModel student) {
        return new Intent(context, AttendanceActivity.class).putExtra(PARAM_BATCH_CODE, batchCode).putExtra(PARAM_STUDENT, student);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // A student extra opens the read-only view: search and marking controls are hidden, and
        // the early return skips the date picker, the search listener and date loading.
        StudentBaseModel student = getIntent().getParcelableExtra(PARAM_STUDENT);
        if (student != null) {
            batchCode = getIntent().getStringExtra(PARAM_BATCH_CODE);
            tv_title.setText(getString(R.string.attendance_of, student.getName()));
            tv_search.setVisibility(View.GONE);
            ll_marking.setVisibility(View.GONE);
            // Only on a fresh start: after recreation the fragment manager restores the fragment
            // itself, and replacing it would swap in a new empty instance.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_attendance, StudentAttendanceFragment.newInstance(batchCode, student)).commitNow();
            }
            return;
        }
        BatchBaseModel batch = getIntent().getParcelableExtra(PARAM_BATCH);
        batchCode = batch.getBatchCode();
        tv_title.setText(getString(R.string.attendance_of, batch.getName()));
        if (savedInstanceState == null) {
            // commitNow attaches the list fragment synchronously, so getListFragment finds it as
            // soon as onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_attendance, new AttendanceFragment()).commitNow();
        }
        search_view.setOnQueryTextListener(new AttendanceSearchQueryListener(this));
        tv_date.setOnClickListener(v -> {
            // The picker opens on the shown date. The picked year, month and day are written into
            // that same Calendar, whose months are zero-based like the picker's, and then
            // formatted back to yyyy-MM-dd.
            Calendar date = DateUtils.parseToCalendar(selectedDate, DATE_FORMAT);
            new DatePickerDialog(this, (picker, year, month, day) -> {
                date.set(year, month, day);
                selectDate(DateUtils.formatDate(date.getTime(), DATE_FORMAT));
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
        });
        // Today is chosen before the dates are requested, so showMarkedDates has a date to select
        // again when it arrives.
        selectedDate = DateUtils.formatDate(Calendar.getInstance().getTime(), DATE_FORMAT);
        presenter.loadMarkedDates(batchCode);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before unbind clears the view fields it updates.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Valid only in batch mode, where fl_attendance holds an AttendanceFragment; static, so code
     * holding the activity can reach the list.
     */
    public static AttendanceFragment getListFragment(AttendanceActivity activity) {
        return (AttendanceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_attendance);
    }

    public static String getTopicName(AttendanceActivity activity) {
        return activity.topicName;
    }

    /**
     * Names the shown date's topic, or renames it.
     */
    public static void saveTopic(AttendanceActivity activity, String topicName) {
        // Remembered so onTopicSaved can show the sent name once the request succeeds; whether the
        // date already had a topic decides between adding and renaming.
        activity.pendingTopic = topicName;
        if (activity.topicName == null) {
            activity.presenter.markTopic(activity.batchCode, activity.selectedDate, topicName);
        } else {
            activity.presenter.updateTopic(activity.batchCode, activity.selectedDate, topicName);
        }
    }

    /**
     * True when the shown date is among the loaded marked dates; for example, once
     * onAttendanceMarked adds the shown date, this turns true and the button reads update.
     */
    private boolean isMarked() {
        return markedDates.contains(selectedDate);
    }

    /**
     * Shows the attendance of that date ("yyyy-MM-dd"): as marked, or all present to be marked.
     */
    public void selectDate(String date) {
        // The labels change at once from the local markedDates list; the ticks and topic follow
        // when the history callback arrives.
        selectedDate = date;
        tv_date.setText(DateUtils.convertDateFormat(date, DATE_FORMAT, getString(R.string.date_format_day_month_year)));
        tv_date_status.setText(isMarked() ? R.string.attendance_marked : R.string.attendance_not_marked);
        btn_mark_update.setText(isMarked() ? R.string.update_attendance : R.string.mark_attendance);
        presenter.loadAttendanceHistory(batchCode, date);
    }

    @Override
    public void showMarkedDates(ArrayList<String> dates) {
        // Selecting the current date again checks its labels against the new list and reloads its
        // history.
        markedDates = dates;
        selectDate(selectedDate);
    }

    @Override
    public void showDatesError() {
        tv_date_status.setText(R.string.attendance_not_loaded);
    }

    @Override
    public void showAttendanceHistory(ArrayList<AttendanceItem> attendanceItem, String topicName, Float averageRating) {
        // A null topic means none yet; it also decides add versus rename in saveTopic and prefills
        // the topic dialog.
        this.topicName = topicName;
        tv_topic.setText(topicName != null ? topicName : getString(R.string.no_topic));
        tv_add_topic.setText(topicName != null ? R.string.edit_topic : R.string.add_topic);
        // A missing average leaves the rating line empty.
        tv_rating.setText(averageRating != null ? getString(R.string.average_rating, averageRating) : "");
        // The history is also the saved state: showStudents copies it as the baseline that a later
        // update is compared with.
        getListFragment(this).showStudents(attendanceItem);
    }

    @Override
    public void showHistoryError() {
        tv_date_status.setText(R.string.attendance_not_loaded);
    }

    public void onMarkUpdateClicked() {
        AttendanceFragment list = getListFragment(this);
        // An unmarked date sends every student's presence; a marked one sends only the students
        // ticked otherwise than in the loaded history.
        if (!isMarked()) {
            presenter.markAttendance(batchCode, selectedDate, list.getAttendancePayload(false), cb_send_sms.isChecked());
            return;
        }
        JsonArray changes = list.getAttendancePayload(true);
        // No changes means no request, only a message; for example, ticking a student and
        // unticking them again leaves the payload empty.
        if (changes.size() == 0) {
            showMessage(getString(R.string.attendance_unchanged));
        } else {
            presenter.updateAttendance(batchCode, selectedDate, changes, cb_send_sms.isChecked());
        }
    }

    @Override
    public void onAttendanceMarked() {
        // Adding the date locally makes isMarked true without reloading the dates. selectDate then
        // relabels the button as update and reloads the history, which resets the change baseline.
        markedDates.add(selectedDate);
        selectDate(selectedDate);
    }

    @Override
    public void onAttendanceUpdated() {
        // Reloading the history makes the updated ticks the new baseline, so a second update with
        // no edits sends nothing.
        selectDate(selectedDate);
    }

    @Override
    public void showSmsSentStatus(boolean status) {
        // A false status is not shown to the user.
        if (status) {
            showToast(getString(R.string.attendance_sms_sent));
        }
    }

    @Override
    public void showUpdatedSmsStatus(boolean status) {
        showSmsSentStatus(status);
    }

    public void onAddTopicClicked() {
        SourcePresenter dialog = SourcePresenter.newInstance(getString(R.string.topic_of_the_day), getString(R.string.topic),
                getString(R.string.cancel), getString(R.string.save));
        // Prefilled with the current topic, which is null when the date has none.
        dialog.setInputText(topicName);
        dialog.setListener(new AttendanceTopicDialogListener(this, dialog));
        dialog.show(getSupportFragmentManager(), SourcePresenter.TAG);
    }

    @Override
    public void onTopicSaved() {
        // Adopting the name sent by saveTopic makes later saves choose rename.
        topicName = pendingTopic;
        tv_topic.setText(topicName);
    }

    @Override
    public void onTopicAdded() {
        // Once a first topic is saved, the action reads edit.
        tv_add_topic.setText(R.string.edit_topic);
    }

    @Override
    public void onTopicUpdated() {
    }

    public void onSearchClicked() {
        // Swaps the search label for the search field and expands the field so typing can start at
        // once.
        tv_search.setVisibility(View.GONE);
        search_view.setVisibility(View.VISIBLE);
        search_view.setIconified(false);
    }
}
