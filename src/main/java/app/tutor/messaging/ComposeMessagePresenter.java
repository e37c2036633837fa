/*
 * Presenter contract for the compose-message screen. Callers use it to send an enquiry SMS or
 * enquiry message, broadcast to selected recipients, load batches or read the batch count.
 */
package app.tutor.messaging;

import co.valmera.app.data.model.chat.Message;
import co.valmera.app.ui.base.Selectable;

import app.base.StringProvider;

import com.google.gson.JsonObject;

import java.util.ArrayList;

public interface ComposeMessagePresenter<V extends ComposeMessageView> extends StringProvider<V> {
    int getBatchCount();

    void sendEnquirySms(String text, String mobile, int enquiryTutorId, int caretakerTutorId);

    void sendBroadcast(ArrayList<Selectable> selectedItems, Message message);

    void fetchBatches();

    void sendMessageRequest(JsonObject object);
}
