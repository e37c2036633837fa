/*
 * Handles the three row actions the timetable adapter reports for an event and sends each one to
 * the fragment or its presenter. A tap fetches a test link only for an online test, and only while
 * notifications are enabled. Edit is allowed only once the user is onboarded, and options always
 * opens the event menu.
 */
package app.tutor.timetable.ui;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableAdapter;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

import app.deeplink2.AppConstants;

public class EventClickListener implements TimeTableAdapter.TimetableListener {
    public final TimeTableFragment fragment;

    public EventClickListener(TimeTableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEventClicked(TimetableEvent event) {
        // All three conditions must hold, so an online test with notifications off does nothing.
        // Only the event's id and name are copied into the request model, as the batch test id and
        // the test name.
        if (fragment.presenter.isNotificationEnabled() && event.getType() == TimetableEvent.EVENT_TYPE.Test &&
                event.getTestType() == AppConstants.TestType.Online) {
            TestBaseModel testBaseModel = new TestBaseModel();
            testBaseModel.setBatchTestId(event.getId());
            testBaseModel.setTestName(event.getName());
            fragment.presenter.loadTestLink(testBaseModel);
        }
    }

    @Override
    public void onEditClicked(TimetableEvent event) {
        // Until isOnboarded returns true, an edit click is ignored without any message.
        if (fragment.presenter.isOnboarded()) {
            TimeTableFragment.editEvent(fragment, event);
        }
    }

    @Override
    public void onOptionsClicked(TimetableEvent event) {
        TimeTableFragment.showEventOptions(fragment, event);
    }
}
