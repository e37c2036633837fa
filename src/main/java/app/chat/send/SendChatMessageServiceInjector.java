package app.chat.send;

import co.valmera.app.ui.common.chat.SendChatMessageService;

import app.base.MvpPresenter;

/**
 * Presenter contract for SendChatMessageService; the service hands itself over through inject.
 */
public interface SendChatMessageServiceInjector extends MvpPresenter {

    void inject(SendChatMessageService service);

}
