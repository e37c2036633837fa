/*
 * Handles the two answers of a delete confirmation dialog for one timetable event. Confirming logs
 * the action, closes the dialog and asks the fragment's presenter to delete that event by its id,
 * while cancelling only closes the dialog.
 */
package app.tutor.timetable.ui;

import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;
import app.deeplink2.AppConstants;

public class DeleteEventCallback implements ConfirmDialogListener {
    public final TimeTableFragment fragment;
    public final ConfirmDialog dialog;
    public final TimetableEvent event;

    public DeleteEventCallback(TimeTableFragment fragment, ConfirmDialog dialog, TimetableEvent event) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.event = event;
    }

    @Override
    public void onConfirm() {
        AppConstants.logEvent(fragment.getActivity(), "Event delete");
        // The dialog is dismissed first, so it is already gone when the presenter's deleteEvent
        // shows its own progress dialog.
        dialog.dismiss();
        fragment.presenter.deleteEvent(event.getId());
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
