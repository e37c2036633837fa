package app.chat.send;

import android.os.ResultReceiver;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.ui.common.chat.SendChatMessageService;

import app.base.MvpPresenter;

/**
 * Presenter contract for SendChatMessageService; the service hands itself over through inject.
 */
public interface SendChatMessageServiceInjector extends MvpPresenter {

    void inject(SendChatMessageService service);

    /**
     * Sends a stored message; the result goes to the receiver (5 delivered, 7 not).
     */
    void sendMessage(DbMessage message, ResultReceiver receiver);

}
