/*
 * Declares everything the chat window needs from its presenter, which ChatWindowPresenter
 * implements. That covers opening or creating a conversation, paging its messages, and sending
 * text and attachments. It also covers matching server acknowledgements and upload results to
 * shown messages, plus helpers that turn paths, times and user ids into text. Paging goes through
 * searchRecipients with isLoading and hasNextPage as guards, and a send ends in onMessageSent or
 * onQueuedMessageSent.
 */
package app.chat.listeners;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.model.chatV2.MessageV2;

import app.base.MvpPresenter;
import app.base.MvpView;
import co.valmera.app.data.model.base.UserBaseModel;

import app.mobile.core.ui.common.payment.download.DownloadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter contract for the chat window, covering sending, attachments, message status and
 * conversation state.
 */
public interface ChatWindowMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    /**
     * ChatWindowPresenter returns the text after the last '/', so "/a/b.pdf" gives "b.pdf", and a
     * string with no slash is returned whole.
     */
    String getFileName(String localPath);

    Conversation getConversation();

    String getAccessToken();

    boolean canSend(MessageV2 messageV2);

    void attachFile(String attachmentName, DownloadCallback callback);

    /**
     * Progress is reported per message id.
     */
    void updateProgress(int messageId, int progress);

    /**
     * The result keeps its dot, so "photo.jpg" gives ".jpg" and a name without a dot gives an
     * empty string.
     */
    String getFileExtension(String fileName);

    String getMessageText(MessageV2 messageV2);

    /**
     * ChatWindowPresenter matches the argument to a shown message by its identifier key; a message
     * that matches none is treated as new and put at the top.
     */
    void onMessageSent(MessageV2 receivedMesssage);

    void showMessage(String text, String messageType, MessageV2 attachedMessage, int isSender, int messageStatus);

    void showToast(String msg);

    /**
     * CreateConversationConsumer passes -1 as notificationCount when it opens an existing
     * conversation.
     */
    void setConversationState(boolean enabled, int participantId, int notificationCount);

    DbParticipant getCurrentParticipant();

    void addParticipant(DbParticipant participant);

    void setConversation(Conversation conversation);

    void highlightMessage(int conversationId, int messageId, int position);

    /**
     * Swaps a temporary message id for the ids in the list.
     */
    void updateMessageIds(int tempId, List<Integer> list);

    void showMessageStatus(int messageId);

    void showNotification(int messageId, String message);

    void showMessages(ArrayList<DbMessage> dbMessages);

    int getMessageCount();

    boolean isSelfMessage(MessageV2 messageV2);

    /**
     * True from the start of an attachment upload until onMessageSent is next called.
     */
    boolean isUploading();

    String getStrings(String filePath);

    boolean isChatActive();

    boolean isConnected();

    /**
     * ChatWindowPresenter expects a UTC timestamp with milliseconds and returns an empty string
     * when formatting throws.
     */
    String getTimeText(String messageCreatedAt);

    void showProgress(int percentage);

    String getDisplayName(String id);

    String getUserName(int senderId);

    void showError(String message);

    void showAttachment(File path, int messageType, String messageText);

    /**
     * The logged-in user.
     */
    UserBaseModel getUserModel();

    boolean isLoading();

    /**
     * Becomes false once a page comes back with fewer than 20 messages, so callers can stop asking
     * for older ones.
     */
    boolean hasNextPage();

    /**
     * Loads the conversation's messages: the newest page, or (firstPage false) the page before the
     * oldest shown.
     */
    void searchRecipients(boolean firstPage, int conversationId, String searchText);

    /**
     * Sends a text, or an attachment stored at localPath with an optional text.
     */
    void sendMessage(String text, String localPath);

    /**
     * A message sent in the background was delivered (the server's copy) or not (null).
     */
    void onQueuedMessageSent(Long localId, DbMessage delivered);

    /**
     * Finds the conversation with a participant (it is created with the first message).
     */
    void openConversation(int participantUserId);
}
