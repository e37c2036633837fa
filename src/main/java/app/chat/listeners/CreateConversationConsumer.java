/*
 * Handles a successful create-conversation response for the chat window. When the server reports
 * the conversation already exists and gives a real id, the presenter switches to it, and the
 * loading indicator is then hidden.
 */
package app.chat.listeners;

import co.valmera.app.data.model.chat.CreateConversationResponse;

import app.deeplink2.AppConstants;

import io.reactivex.functions.Consumer;

public class CreateConversationConsumer implements Consumer<CreateConversationResponse> {

    public final ChatWindowPresenter presenter;

    public CreateConversationConsumer(ChatWindowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(CreateConversationResponse createConversationResponse) {
        // Nothing runs once the view has been detached, so the conversation state is left
        // unchanged and hideLoading is skipped too.
        if (!presenter.isViewAttached())
            return;
        if (createConversationResponse.getConversationDetail().getIsExisting() == AppConstants.YesNo.YES.getValue()) {
            // -1 means no id was given; for example, an existing conversation with id 42 calls
            // setConversationState(true, 42, -1).
            if (createConversationResponse.getConversationDetail().getConversationId() != -1) {
                int conversationId = createConversationResponse.getConversationDetail().getConversationId();
                presenter.setConversationState(true, conversationId, -1);
            }
        }
        ((ChatWindowMvpView) presenter.getMvpView()).hideLoading();
    }

}
