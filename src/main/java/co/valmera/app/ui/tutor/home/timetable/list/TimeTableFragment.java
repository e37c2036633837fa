/*
 * Shows one day's timetable in a searchable list. The user can pick another day, add or edit an
 * event through CreateEventActivity, confirm a delete, or open a test link. Every reload goes
 * through onTabSelected, which formats selectedDay and asks the presenter. The presenter answers
 * through showTimetable, onEventDeleted or showTestLink. It is injected and attached in
 * onCreateView and detached in onDestroyView. The static methods give other classes access to the
 * fragment's private handler, adapter, timer and actions.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;

import app.base.BaseFragment;
import app.deeplink2.DateUtils;
import app.deeplink2.ErrorLogger;
import app.payment.dialog.ConfirmDialog;
import app.tutor.timetable.ui.DeleteEventCallback;
import app.tutor.timetable.ui.EventClickListener;
import app.tutor.timetable.ui.SearchQueryListener;
import app.tutor.timetable.ui.TimetableMvpPresenter;
import app.tutor.timetable.ui.TimetableView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

import javax.inject.Inject;

/**
 * The homes' timetable tab: the events and tests of a day (today at first, another from the date),
 * searched; a tutor adds (the home's button), edits and deletes events, a student opens an online
 * test's link.
 */
public class TimeTableFragment extends BaseFragment implements TimetableView {

    /**
     * Shared by add and edit, so onActivityResult reloads the day after either.
     */
    private static final int REQUEST_EVENT = 1301;

    @Inject
    public TimetableMvpPresenter<TimetableView> presenter;

    public SearchView svBatches;
    public TextView tv_date;
    public TextView tv_no_events;
    public RecyclerView rv_events;

    private TimeTableAdapter adapter;
    /**
     * Starts at the current date; only year, month and day are changed, by the picker.
     */
    private final Calendar selectedDay = Calendar.getInstance();
    /**
     * Replaced through setTimer; onDestroyView cancels whichever Timer is held at that moment.
     */
    private Timer timer = new Timer();
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler(TimeTableFragment fragment) {
        return fragment.handler;
    }

    public static TimeTableAdapter getAdapter(TimeTableFragment fragment) {
        return fragment.adapter;
    }

    public static Timer getTimer(TimeTableFragment fragment) {
        return fragment.timer;
    }

    public static void setTimer(TimeTableFragment fragment, Timer timer) {
        fragment.timer = timer;
    }

    public static void editEvent(TimeTableFragment fragment, TimetableEvent event) {
        // A non-null event opens the form to edit it; onFabClicked passes null to add one.
        fragment.startActivityForResult(CreateEventActivity.getIntent(fragment.requireContext(), event), REQUEST_EVENT);
    }

    /**
     * A tutor is asked whether to delete the event.
     */
    public static void showEventOptions(TimeTableFragment fragment, TimetableEvent event) {
        ConfirmDialog dialog = ConfirmDialog.newInstance(fragment.getString(android.R.string.cancel), fragment.getString(R.string.delete),
                fragment.getString(R.string.delete_event), event.getName());
        // The callback is given the dialog and the event so a confirmed delete acts on this event.
        dialog.setListener(new DeleteEventCallback(fragment, dialog, event));
        dialog.show(fragment.getChildFragmentManager(), ConfirmDialog.TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timetable, container, false);
        // Binding runs before initViews touches svBatches and rv_events; the unbinder is handed to
        // the base class to release.
        setUnbinder(ButterKnife.bind(this, view));
        // Injection comes before attachView, since presenter is null until injected.
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        // presenter.isOnboarded decides whether rows show edit and delete controls.
        adapter = new TimeTableAdapter(requireContext(), presenter.isOnboarded(), new EventClickListener(this));
        rv_events.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_events.setAdapter(adapter);
        svBatches.setOnQueryTextListener(new SearchQueryListener(this));
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops tasks still scheduled on the timer.
        timer.cancel();
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * The first time the tab is shown; a home's page listener loads it again (onTabSelected) each
     * time it is picked.
     */
    @Override
    public void onPermissionsGranted() {
        // setDataLoaded(true) in onTabSelected makes this load happen only the first time.
        if (!hasLoadedData()) {
            onTabSelected();
        }
    }

    /**
     * The tab is shown: the day's timetable is loaded again.
     */
    public void onTabSelected() {
        setDataLoaded(true);
        // The presenter receives the day as text in the date_format resource pattern, not as a
        // Calendar.
        presenter.loadTimetable(DateUtils.formatDate(selectedDay.getTime(), getString(R.string.date_format)));
    }

    public void onDateTextClicked() {
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // DatePickerDialog reports a zero-based month, which Calendar.set also expects, so it
            // is passed unchanged.
            selectedDay.set(year, month, day);
            onTabSelected();
        }, selectedDay.get(Calendar.YEAR), selectedDay.get(Calendar.MONTH), selectedDay.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onSearchClicked() {
        // Expands the search field as if its icon had been tapped.
        svBatches.setIconified(false);
    }

    /**
     * The home's button on this tab adds an event.
     */
    public void onFabClicked() {
        startActivityForResult(CreateEventActivity.getIntent(requireContext(), null), REQUEST_EVENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled form, or any other result code, leaves the list as it is.
        if (requestCode == REQUEST_EVENT && resultCode == android.app.Activity.RESULT_OK) {
            onTabSelected();
        }
    }

    @Override
    public void showTimetable(ArrayList<TimetableEvent> timetableEvents, String selectedDate) {
        tv_date.setText(presenter.formatDate(selectedDate));
        adapter.setItems(timetableEvents);
        // The empty message reflects the whole day, before any search filter is applied.
        tv_no_events.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // setItems dropped the unfiltered copy, so a search still in the box is applied again to
        // the new list; an empty query shows everything.
        String query = svBatches.getQuery().toString();
        if (!query.isEmpty()) {
            adapter.getFilter().filter(query);
        }
    }

    @Override
    public void onEventDeleted() {
        showToast(getString(R.string.event_deleted));
        onTabSelected();
    }

    @Override
    public void showTestLink(TestLinkModel.TestLink testLink, TestBaseModel testBaseModel) {
        // Only the link's URL is used.
        ErrorLogger.openUrl(requireContext(), testLink.getUrl());
    }
}
