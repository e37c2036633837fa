/*
 * Callbacks the presenter uses to report results. resetSendingState and onBroadcastSent follow a
 * broadcast, onEnquirySent follows an enquiry, and the two show methods receive batch data.
 */
package app.tutor.messaging;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.GetBatchesModel;

import app.base.MvpView;

import java.util.ArrayList;

public interface ComposeMessageView extends MvpView {

    void resetSendingState();

    void onEnquirySent();

    void showBatchesModel(GetBatchesModel getBatchesModel);

    void showBatchList(ArrayList<BatchList> data);

    void onBroadcastSent();

}
