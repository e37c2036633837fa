/*
 * Backs a conversation info screen by keeping the current conversation, its participants and the
 * replies value being requested. setConversation must run before isRepliesAllowed or
 * toggleReplies, since both read the conversation id. On success, the view and the stored
 * per-conversation flag take the new value. On failure, the flag is flipped back and the error
 * goes to handleError under a tag, so onRetry can resend.
 */
package app.chat.conversationinfo;

import android.os.Bundle;

import co.valmera.app.data.model.chat.ChatContact;
import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class ConversationInfoPresenterImpl<V extends ConversationInfoView> extends BasePresenter<V>
        implements ConversationInfoPresenter<V> {

    /**
     * Tag given to handleError and checked in onRetry to choose the request to repeat.
     */
    private static final String API_TOGGLE_REPLY = "Toggle_Reply_API";

    public Conversation conversation;
    public ArrayList<DbParticipant> participants;
    /**
     * Holds the value the toggle is trying to reach. Callers set it through setRepliesEnabled
     * before calling toggleReplies, and the error callback and onRetry flip it.
     */
    public boolean repliesEnabled;

    @Inject
    public ConversationInfoPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isRepliesAllowed() {
        // Reads the stored flag for this conversation's id, not the in-memory repliesEnabled.
        return getDataManager().isCanReply(conversation.getId());
    }

    @Override
    public void toggleReplies() {
        getMvpView().showProgressDialog();

        // The request sends only the auth token and conversation id. The new state shown and saved
        // comes from repliesEnabled, not from the response.
        getCompositeDisposable().add(getDataManager().markConversationsRead(getDataManager().getAuthToken(), conversation.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(apiCommonResponse -> {
                    if (isViewAttached()) {
                        getMvpView().onStopView();
                        getMvpView().updateReplyToggle(repliesEnabled);

                        if (repliesEnabled) getMvpView().showMessage("Replies are turned ON");
                        else getMvpView().showMessage("Replies are turned OFF");

                        // The per-conversation flag is saved only after the call succeeds, so
                        // isRepliesAllowed reflects confirmed changes.
                        getDataManager().setCanReply(conversation.getId(), repliesEnabled);
                    } else {
                        return;
                    }

                }, throwable -> {
                    if (isViewAttached()) {
                        // Example: turning replies on sets repliesEnabled to true. If the call
                        // fails, it becomes false here and the toggle shows off. A retry then
                        // flips it back to true before resending.
                        repliesEnabled = !repliesEnabled;
                        getMvpView().updateReplyToggle(repliesEnabled);
                        getMvpView().onStopView();
                        handleError((RetrofitException) throwable, null, API_TOGGLE_REPLY);
                    } else {
                        return;
                    }
                }));
    }

    @Override
    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onRetry(Bundle bundle, String str) {
        // A retry restores the wished-for repliesEnabled value, flipped back on failure, and repeats the request.
        if (str.equals(API_TOGGLE_REPLY)) {
            repliesEnabled = !repliesEnabled;
            toggleReplies();
        }
    }

    @Override
    public ArrayList<ChatContact> toContacts(ArrayList<DbParticipant> dbParticipants) {
        ArrayList<ChatContact> chatContacts = new ArrayList<>();
        // A null list throws NullPointerException, and an empty list gives an empty result.
        for (DbParticipant dbParticipant : dbParticipants) {
            ChatContact chatContact = new ChatContact();
            chatContact.setUserId(dbParticipant.getUserId());
            chatContact.setName(dbParticipant.getName());
            chatContact.setImageUrl(dbParticipant.getImageUrl());
            // Only the participant whose id equals the stored user id gets YOU as batch text. For
            // ids 7 and 12 with current user 12, the second contact gets YOU and the first an
            // empty string.
            if (dbParticipant.getUserId() == getDataManager().getUserId()) {
                chatContact.setBatchData("YOU");
            } else {
                chatContact.setBatchData("");
            }
            chatContacts.add(chatContact);
        }
        return chatContacts;
    }

    @Override
    public DbParticipant createCurrentParticipant() {
        // Built from the stored profile values and returned without being added to participants.
        DbParticipant dbParticipant = new DbParticipant();
        dbParticipant.setUserId(getDataManager().getUserId());
        dbParticipant.setName(getDataManager().getName());
        dbParticipant.setImageUrl(getDataManager().getUserImageUrl());
        return dbParticipant;
    }

    @Override
    public void setRepliesEnabled(boolean repliesEnabled) {
        this.repliesEnabled = repliesEnabled;
    }

    @Override
    public void setParticipants(ArrayList<DbParticipant> participants) {
        this.participants = participants;
    }

    @Override
    public ArrayList<DbParticipant> getParticipants() {
        return participants;
    }
}
