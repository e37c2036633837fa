/*
 * Callbacks the timetable presenter calls on its screen: the day's events together with the
 * requested date, notice of a deleted event, a test link with its model, and the activity whose
 * resources supply the date pattern.
 */
package app.tutor.timetable.ui;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

import java.util.ArrayList;

public interface TimetableView extends MvpView {
    void showTimetable(ArrayList<TimetableEvent> timetableEvents, String selectedDate);

    void onEventDeleted();

    BaseActivity getBaseActivity();

    void showTestLink(TestLinkModel.TestLink testLink, TestBaseModel testBaseModel);
}
