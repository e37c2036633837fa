/*
 * Creates or edits a tutor's timetable event. getIntent packs an event's id, name and start time
 * into the intent, and onCreate reads them back, with a non-zero id meaning an edit.
 * selectedCalendar is the single date and time shared by the date picker, the time picker, the
 * labels and the saved value. Batches are loaded once and their ticks live on the batch models.
 * onDoneClicked sends an update or a create to the presenter, and the screen ends with RESULT_OK
 * through showRetry.
 */
package co.valmera.app.ui.tutor.home.timetable.create;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.ui.base.BaseActivity;

import app.deeplink2.DateUtils;
import app.payment.dialog.TimePickerDialog;
import app.tutor.createevent.di.CreateEventDatePickerListener;
import app.tutor.createevent.di.CreateEventMvpPresenter;
import app.tutor.createevent.di.CreateEventMvpView;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * A tutor's event: its name, its classroom batches, its date and time and whether the students
 * are told by SMS; an event of the timetable (PARAM_EVENT_ID) is edited, its batches kept.
 */
public class CreateEventActivity extends BaseActivity implements CreateEventMvpView {

    public static final String PARAM_EVENT_ID = "param_event_id";
    public static final String PARAM_EVENT_NAME = "param_event_name";
    public static final String PARAM_EVENT_TIME = "param_event_time";

    @Inject
    public CreateEventMvpPresenter<CreateEventMvpView> presenter;

    public EditText et_event_name;
    public TextView tv_select_batch;
    public TextView tv_date;
    public TextView tv_time;
    public CheckBox cb_send_sms;

    private Unbinder unbinder;
    private final Calendar selectedCalendar = Calendar.getInstance();
    /**
     * Null until loaded, then reused, so ticks survive reopening the dialog.
     */
    private ArrayList<BatchBaseModel> batches;
    /**
     * 0 means a new event, which is also getIntExtra's default.
     */
    private int eventId;

    /**
     * A new event, or the timetable's event to edit.
     */
    public static Intent getIntent(Context context, TimetableEvent event) {
        Intent intent = new Intent(context, CreateEventActivity.class);
        // With no event the intent carries no extras, so onCreate reads id 0 and starts a new
        // event.
        if (event != null) {
            intent.putExtra(PARAM_EVENT_ID, event.getId())
                    .putExtra(PARAM_EVENT_NAME, event.getName())
                    .putExtra(PARAM_EVENT_TIME, event.getStartTime());
        }
        return intent;
    }

    /**
     * These static accessors let the date picker listener class reach the calendar and refresh the
     * labels.
     */
    public static Calendar getSelectedCalendar(CreateEventActivity activity) {
        return activity.selectedCalendar;
    }

    public static void onDateChanged(CreateEventActivity activity) {
        // Both labels come from the same calendar: one in the full month date format, one in the
        // chat time format.
        activity.tv_date.setText(DateUtils.formatDate(activity.selectedCalendar.getTime(), activity.getString(R.string.date_format_month_full)));
        activity.tv_time.setText(DateUtils.formatDate(activity.selectedCalendar.getTime(), activity.getString(R.string.chat_date_format)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_event);
        // ButterKnife binds the views before onCreate reads them. The unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        eventId = getIntent().getIntExtra(PARAM_EVENT_ID, 0);
        // When editing, the stored start time is parsed with the same format onDoneClicked writes.
        // Batch selection is hidden because an update sends no batches.
        if (eventId != 0) {
            setTitle(R.string.edit_event);
            et_event_name.setText(getIntent().getStringExtra(PARAM_EVENT_NAME));
            selectedCalendar.setTime(DateUtils.parseDate(getIntent().getStringExtra(PARAM_EVENT_TIME), getString(R.string.valmera_date_format)));
            tv_select_batch.setVisibility(View.GONE);
        } else {
            // A new event starts at the next full hour. At 14:37 it becomes 15:00; at 23:37, add
            // rolls over to 00:00 on the next day.
            selectedCalendar.add(Calendar.HOUR_OF_DAY, 1);
            selectedCalendar.set(Calendar.MINUTE, 0);
        }
        // Seconds are zeroed in both cases, so only the hour and minute carry over.
        selectedCalendar.set(Calendar.SECOND, 0);
        tv_date.setOnClickListener(view -> {
            CreateEventDatePickerListener listener = new CreateEventDatePickerListener(this);
            // The picker opens on the calendar's current day. A new listener is made on each
            // click.
            new DatePickerDialog(this, (picker, year, month, day) -> listener.onDatePicked(year, month, day),
                    selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        onDateChanged(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    public void onSelectBatchClicked() {
        // The first click fetches the batches and the presenter answers with showBatches. Later
        // clicks reopen the cached list.
        if (batches == null) {
            presenter.loadBatches();
        } else {
            showBatches(batches);
        }
    }

    /**
     * The tutor's classroom batches, to tick those the event is for.
     */
    @Override
    public void showBatches(ArrayList<BatchBaseModel> data) {
        batches = data;
        String[] names = new String[batches.size()];
        boolean[] checked = new boolean[batches.size()];
        for (int i = 0; i < batches.size(); i++) {
            names[i] = batches.get(i).getName();
            // Initial ticks come from each model's selected flag.
            checked[i] = batches.get(i).isSelected();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_batches)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> batches.get(which).setSelected(isChecked))
                .setPositiveButton(R.string.done, (dialog, which) -> {
                    String selected = presenter.getBatchNames(batches);
                    tv_select_batch.setText(selected.isEmpty() ? getString(R.string.select_batches) : selected);
                })
                .show();
    }

    public void onSelectTimeClicked() {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.setTime(selectedCalendar.get(Calendar.HOUR_OF_DAY), selectedCalendar.get(Calendar.MINUTE), false);
        dialog.setListener((hour, minute) -> {
            // The presenter judges the new hour and minute on the selected day. If that time is
            // past, a message shows and the calendar stays unchanged.
            if (presenter.isTimeInPast(selectedCalendar, hour, minute)) {
                showMessage(getString(R.string.event_time_past));
            } else {
                selectedCalendar.set(Calendar.HOUR_OF_DAY, hour);
                selectedCalendar.set(Calendar.MINUTE, minute);
                onDateChanged(this);
            }
        });
        dialog.showPicker(getSupportFragmentManager(), TimePickerDialog.TAG);
    }

    public void onDoneClicked() {
        // The name is sent trimmed.
        String name = et_event_name.getText().toString().trim();
        String dateTime = DateUtils.formatDate(selectedCalendar.getTime(), getString(R.string.valmera_date_format));
        if (eventId != 0) {
            presenter.updateEvent(eventId, dateTime, name, cb_send_sms.isChecked());
        } else {
            // If the batches were never loaded, an empty list is sent.
            presenter.createEvent(name, batches != null ? batches : new ArrayList<>(), dateTime, cb_send_sms.isChecked());
        }
    }

    @Override
    public void showBatchSelectionError() {
        showMessage(getString(R.string.select_a_batch));
    }

    @Override
    public void showEventSaved(boolean smsSent, boolean rendered) {
        // The message depends on whether an SMS was sent.
        showToast(getString(smsSent ? R.string.event_saved_sms : R.string.event_saved));
    }

    /**
     * The event is saved: back to the timetable, which loads the day again.
     */
    @Override
    public void showRetry() {
        // RESULT_OK tells the caller that an event was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onEventUpdated() {
        // Shows the toast first, then leaves the same way as a save.
        showToast(getString(R.string.event_updated));
        showRetry();
    }
}
