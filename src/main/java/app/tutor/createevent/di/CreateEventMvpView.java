/*
 * Declares the callbacks a create-event screen gets from its presenter: the batch list, a
 * missing-batch error, and the saved or updated result.
 */
package app.tutor.createevent.di;

import co.valmera.app.data.model.base.BatchBaseModel;

import app.base.MvpView;

import java.util.ArrayList;

public interface CreateEventMvpView extends MvpView {
    void showBatches(ArrayList<BatchBaseModel> data);

    void showBatchSelectionError();

    /**
     * In the presenter shown here, rendered is true when the batch list was not empty.
     */
    void showEventSaved(boolean sms_sent, boolean rendered);

    void onEventUpdated();

    /**
     * The event is saved: the screen is done.
     */
    void showRetry();
}
