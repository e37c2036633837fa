/*
 * Handles a failed get-conversation request for the chat window while the view is still attached.
 * It hides loading, then passes the error to the presenter with the participant id in a Bundle,
 * tagged with the API name.
 */
package app.chat.listeners;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;

import io.reactivex.functions.Consumer;

public class GetConversationErrorConsumer implements Consumer<Throwable> {
    public final int participantId;
    public final ChatWindowPresenter presenter;

    public GetConversationErrorConsumer(ChatWindowPresenter presenter, int participantId) {
        this.presenter = presenter;
        this.participantId = participantId;
    }

    @Override
    public void accept(Throwable throwable) {
        // A detached view gets nothing, and the error is then not passed to handleError either.
        if (!presenter.isViewAttached())
            return;
        ((ChatWindowMvpView) presenter.getMvpView()).hideLoading();
        Bundle arguments = new Bundle();
        arguments.putInt("PARAM_PARTICIPANT_ID", participantId);
        presenter.handleError((RetrofitException) throwable, arguments, "Get_Conversation_Message_API");
    }
}
