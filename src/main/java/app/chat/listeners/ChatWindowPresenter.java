/*
 * Drives the chat window for one participant and one conversation. The conversation id starts at
 * -1. openConversation, or the first message sent through createConversation, leads to
 * setConversationState, which sets the id and sends any messages that were waiting. The messages
 * list mirrors the view, newest at index 0; it is the cursor for older pages and where
 * acknowledgements and uploads are matched by identifier key. A message goes over the socket when
 * connected, is stored and queued when plain text and offline, and waits for its upload when it
 * has an attachment.
 */
package app.chat.listeners;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.model.chatV2.MessageStatus;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.chat.send.SocketManager;
import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;
import app.mobile.core.ui.common.payment.download.DownloadCallback;

import com.downloader.PRDownloader;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * The chat window's presenter: finds or creates the conversation with the participant, loads its
 * messages page by page (newest first), and sends messages over the chat socket; a message with an
 * attachment is sent once its file is uploaded.
 */
public class ChatWindowPresenter<V extends ChatWindowMvpView> extends BasePresenter<V> implements ChatWindowMvpPresenter<V> {

    /**
     * The page length the server is taken to use; a page shorter than this means no older messages
     * remain.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Set in attachView from the application component and null until then, which isConnected and
     * the seen event both check for.
     */
    public SocketManager socketManager;
    private Conversation conversation;
    /**
     * A value of -1 means there is no conversation yet. searchRecipients ignores ids of 0 or
     * below, and sendMessage parks messages in pendingMessages until an id arrives.
     */
    private int conversationId = -1;
    private DbParticipant participant;
    /**
     * Newest first, like the view: new messages go in at index 0 and older pages are appended, so
     * the last element is the oldest loaded.
     */
    private final ArrayList<MessageV2> messages = new ArrayList<>();
    private boolean loading;
    private boolean hasMore = true;
    private boolean uploading;
    /**
     * Messages written before the conversation exists. setConversationState sends them in order,
     * and a failed create marks them NOT_SENT.
     */
    private final ArrayList<MessageV2> pendingMessages = new ArrayList<>();
    /**
     * Maps the id of a stored background message to the message shown for it, so
     * onQueuedMessageSent updates the right row; each entry is removed when its result arrives.
     */
    private final java.util.HashMap<Long, MessageV2> queued = new java.util.HashMap<>();

    @Inject
    public ChatWindowPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Opens the conversation with a participant: found when it exists, created with the first
     * message otherwise.
     */
    @Override
    public void attachView(V mvpView) {
        super.attachView(mvpView);
        // The socket manager is fetched again each time a view attaches.
        socketManager = ValmeraApplication.instance.getApplicationComponent().getSocketManager();
    }

    @Override
    public void openConversation(int participantUserId) {
        // Loading is shown before the lookup. CreateConversationConsumer handles the answer, and
        // GetConversationErrorConsumer gets the participant id; onRetry reads that id back from
        // PARAM_PARTICIPANT_ID.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().checkConversation(getAuthToken2(), participantUserId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new CreateConversationConsumer(this), new GetConversationErrorConsumer(this, participantUserId)));
    }

    private String getAuthToken2() {
        return getDataManager().getAuthToken();
    }

    /**
     * Repeats a failed request by its tag, and any other tag, such as Create_Conversation_API, is
     * ignored. For Get_Messages_API the search text is passed as null, which searchRecipients does
     * not use anyway.
     */
    @Override
    public void onRetry(Bundle bundle, String tag) {
        if ("Get_Conversation_Message_API".equals(tag)) {
            openConversation(bundle.getInt("PARAM_PARTICIPANT_ID"));
        } else if ("Get_Messages_API".equals(tag)) {
            searchRecipients(bundle.getBoolean("PARAM_FIRST_PAGE"), bundle.getInt("PARAM_CONVERSATION_ID"), null);
        }
    }

    @Override
    public void searchRecipients(boolean firstPage, int conversationId, String searchText) {
        // Before a conversation exists (id -1) nothing is requested and loading stays false.
        if (conversationId <= 0) {
            return;
        }
        // Set before the request so that callers of isLoading don't ask for the same page twice;
        // both the success path and the error path clear it.
        loading = true;
        // The cursor is the id of the oldest loaded message, the last in the list, and null asks
        // for the newest page. With 40 messages loaded and firstPage false, the id of messages[39]
        // is sent.
        Integer lastMessageId = firstPage || messages.isEmpty() ? null : messages.get(messages.size() - 1).getMessageId();
        getCompositeDisposable().add(getDataManager().getConversationMessages(getAuthToken2(), conversationId, lastMessageId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // loading is cleared before the attach check, so a response that arrives after
                    // the view has gone still frees the next request.
                    loading = false;
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    ArrayList<MessageV2> page = response.getData().getMessageList();
                    // A full page of 20 keeps hasMore true; 12 rows set it false, so hasNextPage
                    // stops further paging.
                    hasMore = page.size() >= PAGE_SIZE;
                    // A first page replaces everything loaded before, including messages added
                    // locally. It also brings the conversation details, which setConversation
                    // shows only when they are not null.
                    if (firstPage) {
                        messages.clear();
                        setConversation(response.getData().getConversation());
                    }
                    messages.addAll(page);
                    // The view gets only the new rows, with true for an older page so that it
                    // appends them instead of replacing the list.
                    getMvpView().showMessages(page, !firstPage);
                    // what the user now sees is read
                    if (firstPage && !page.isEmpty() && !isSelfMessage(page.get(0)) && socketManager != null) {
                        // Only the newest message is marked seen, and only when someone else sent
                        // it, so the user's own last message sends no seen event.
                        socketManager.emitMessageEvent(conversationId, page.get(0).getMessageId(), "seen");
                    }
                }, throwable -> {
                    loading = false;
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // The page kind and the conversation id go into the bundle so onRetry can
                    // repeat this exact request; an error that is not a RetrofitException is
                    // wrapped as an unexpected one.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("PARAM_FIRST_PAGE", firstPage);
                    bundle.putInt("PARAM_CONVERSATION_ID", conversationId);
                    handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable
                            : RetrofitException.unexpectedError(throwable), bundle, "Get_Messages_API");
                }));
    }

    @Override
    public void sendMessage(String text, String localPath) {
        // A random identifier key lets onMessageSent match the server's acknowledgement or the
        // upload result to this message.
        MessageV2 message = new MessageV2();
        message.setMessageIdentifierKey(UUID.randomUUID().toString());
        // Text is trimmed and blank text becomes null, so "  hi " is sent as "hi" and "   " counts
        // as no text.
        message.setMessageText(text == null || text.trim().isEmpty() ? null : text.trim());
        message.setSenderUserId(getDataManager().getUserId());
        message.setMessageStatus(MessageStatus.SENDING.getStatus());
        if (localPath != null) {
            // Type 2 marks an attachment, and its extension with the dot, such as ".pdf", is kept
            // as the attachment type.
            message.setMessageType(2);
            message.setMessageAttachmentLocalPath(localPath);
            message.setMessageAttachmentType(getFileExtension(localPath));
        }
        // With neither text nor a file, nothing is shown or sent.
        if (message.getMessageText() == null && localPath == null) {
            return;
        }
        if (!canSend(message)) {
            getMvpView().onError(co.nedstark.icsa.R.string.chat_replies_off);
            return;
        }
        // The message is shown at once with SENDING status, before any network work.
        messages.add(0, message);
        getMvpView().showMessage(message);
        // Without a conversation id the message waits in pendingMessages while the conversation is
        // created.
        if (conversationId > 0) {
            send(message);
        } else {
            pendingMessages.add(message);
            createConversation();
        }
    }

    /**
     * The first message to a participant creates the conversation with them.
     */
    private void createConversation() {
        // Builds a one-to-one conversation whose participant list holds only the other user's id;
        // participant must already be set through addParticipant.
        JsonObject body = new JsonObject();
        body.addProperty("conversationType", AppConstants.ConversationType.ONE_2_ONE.getValue());
        JsonArray participants = new JsonArray();
        participants.add(participant.getUserId());
        body.add("participantList", participants);
        getCompositeDisposable().add(getDataManager().createConversation(getAuthToken2(), body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The new id is applied with a notification count of 0, so the waiting
                    // messages are sent but no page is loaded.
                    setConversationState(true, response.getConversationDetail().getConversationId(), 0);
                }, throwable -> {
                    // On failure every waiting message is shown as NOT_SENT and the queue is
                    // emptied; the error is reported with no bundle.
                    for (MessageV2 pending : pendingMessages) {
                        pending.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
                        if (isViewAttached()) {
                            getMvpView().showMessage(pending);
                        }
                    }
                    pendingMessages.clear();
                    handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable
                            : RetrofitException.unexpectedError(throwable), null, "Create_Conversation_API");
                }));
    }

    /**
     * An attachment goes to the upload first (the view starts it); the rest over the socket, whose
     * acknowledgement marks the message sent.
     */
    private void send(MessageV2 message) {
        // The conversation id is set on every send, so a message written before the conversation
        // existed goes to the one just created.
        message.setConversationId(conversationId);
        // An attachment without a server URL is uploaded first. uploading stays true until
        // onMessageSent, which sets the URL and calls send again.
        if (message.getMessageType() == 2 && message.getMessageAttachmentUrl() == null) {
            uploading = true;
            getMvpView().uploadAttachment(message);
            return;
        }
        // Only type 1 goes through the background queue; its stored copy starts as SENDING and the
        // view delivers it.
        if (!isConnected() && message.getMessageType() == 1) {
            // stored, and posted in the background
            DbMessage stored = new DbMessage();
            stored.setMessageText(message.getMessageText());
            stored.setMessageType(String.valueOf(message.getMessageType()));
            stored.setMessageStatus(DbMessage.STATUS.SENDING.getName());
            stored.setSenderUserId(message.getSenderUserId());
            getDataManager().insertMessage(stored, String.valueOf(conversationId));
            // The key is the stored copy's id as read after insertMessage; onQueuedMessageSent
            // looks the message up by this key.
            queued.put(stored.getId(), message);
            getMvpView().queueMessage(stored);
            return;
        }
        // Any other message while disconnected, such as an uploaded attachment, is marked NOT_SENT
        // at once.
        if (!isConnected()) {
            message.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
            getMvpView().showMessage(message);
            return;
        }
        // The view's callback receives the server's acknowledgement of this message.
        socketManager.sendMessage(message, getMvpView().getMessageCallback());
    }

    @Override
    public void onMessageSent(MessageV2 receivedMesssage) {
        // The flag is cleared on every call, whatever message the call concerns.
        uploading = false;
        for (int i = 0; i < messages.size(); i++) {
            MessageV2 shown = messages.get(i);
            // Matching is by identifier key, so a message without a key never matches and is added
            // as new.
            if (receivedMesssage.getMessageIdentifierKey() != null
                    && receivedMesssage.getMessageIdentifierKey().equals(shown.getMessageIdentifierKey())) {
                if (receivedMesssage.getMessageId() == -1 && receivedMesssage.getMessageStatus() == MessageStatus.SENDING.getStatus()) {
                    // the attachment was uploaded: the message goes on over the socket
                    shown.setMessageAttachmentUrl(receivedMesssage.getMessageAttachmentUrl());
                    send(shown);
                    return;
                }
                // The shown copy is replaced by the server's, which carries the id and status.
                messages.set(i, receivedMesssage);
                getMvpView().showMessage(receivedMesssage);
                return;
            }
        }
        // A message not in the list, such as one from the other participant, is put at the top.
        messages.add(0, receivedMesssage);
        getMvpView().showMessage(receivedMesssage);
    }

    @Override
    public void onQueuedMessageSent(Long localId, DbMessage delivered) {
        // remove makes a second result for the same id do nothing.
        MessageV2 message = queued.remove(localId);
        if (message == null) {
            return;
        }
        // A null delivered means failure, so the message keeps no server id and is shown as
        // NOT_SENT.
        if (delivered != null) {
            message.setMessageId(delivered.getMessageId());
            message.setMessageStatus(MessageStatus.SENT.getStatus());
        } else {
            message.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
        }
        getMvpView().showMessage(message);
    }

    @Override
    public void setConversationState(boolean enabled, int participantId, int notificationCount) {
        // A disabled state changes nothing, and the id stays as it was.
        if (!enabled) {
            return;
        }
        // The value passed as participantId becomes the conversation id, as in the call from
        // createConversation's response.
        conversationId = participantId;
        // Waiting messages go out in the order they were written.
        for (MessageV2 pending : pendingMessages) {
            send(pending);
        }
        pendingMessages.clear();
        // Only -1 loads the first page; createConversation passes 0 because a new conversation has
        // no earlier messages.
        if (notificationCount == -1) {
            searchRecipients(true, conversationId, null);
        }
    }

    public int getConversationId() {
        return conversationId;
    }

    @Override
    public String getFileName(String localPath) {
        // lastIndexOf returns -1 when there is no slash, so the whole string is returned.
        return localPath.substring(localPath.lastIndexOf('/') + 1);
    }

    @Override
    public Conversation getConversation() {
        return conversation;
    }

    @Override
    public String getAccessToken() {
        return getAuthToken2();
    }

    /**
     * Only an empty message, or one in a conversation whose replies are off for the user, can't go.
     */
    @Override
    public boolean canSend(MessageV2 messageV2) {
        boolean empty = TextUtils.isEmpty(messageV2.getMessageText()) && messageV2.getMessageAttachmentLocalPath() == null;
        // Replies count as off only when permissions exist and canReply equals NO; with no
        // conversation or no permissions, sending is allowed.
        boolean repliesOff = conversation != null && conversation.getPermissions() != null
                && conversation.getPermissions().getCanReply() == AppConstants.YesNo.NO.getValue();
        return !empty && !repliesOff;
    }

    /**
     * Downloads an attachment to the app's files; the callback hears where it is.
     */
    @Override
    public void attachFile(String attachmentName, DownloadCallback callback) {
        // Files go to a "chat" folder under the app's private files directory, named after the
        // last part of the URL. ActionCallback gets the folder with a trailing slash, and the file
        // name.
        File folder = new File(getMvpView().getViewContext().getFilesDir(), "chat");
        String fileName = getFileName(attachmentName);
        PRDownloader.download(attachmentName, folder.getPath(), fileName).build()
                .start(new ActionCallback(this, callback, folder.getPath() + "/", fileName));
    }

    @Override
    public void updateProgress(int messageId, int progress) {
        // The message id is not used, and the progress is shown as a toast such as "45%".
        getMvpView().showToast(progress + "%");
    }

    @Override
    public String getFileExtension(String fileName) {
        // "report.pdf" gives ".pdf", and a name without a dot gives an empty string.
        return fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
    }

    @Override
    public String getMessageText(MessageV2 messageV2) {
        // Text comes first; without it the file name from the uploaded URL is shown, or else the
        // one from the local path.
        return messageV2.getMessageText() != null ? messageV2.getMessageText() : getFileName(String.valueOf(messageV2.getMessageAttachmentUrl() != null
                ? messageV2.getMessageAttachmentUrl() : messageV2.getMessageAttachmentLocalPath()));
    }

    @Override
    public void showMessage(String text, String messageType, MessageV2 attachedMessage, int isSender, int messageStatus) {
        // Only the message and the status are used; the text, type and sender arguments are
        // ignored.
        attachedMessage.setMessageStatus(messageStatus);
        getMvpView().showMessage(attachedMessage);
    }

    @Override
    public void showToast(String msg) {
        getMvpView().showToast(msg);
    }

    @Override
    public DbParticipant getCurrentParticipant() {
        return participant;
    }

    @Override
    public void addParticipant(DbParticipant participant) {
        this.participant = participant;
    }

    @Override
    public void setConversation(Conversation conversation) {
        // A null conversation keeps the previous one and leaves the view untouched.
        if (conversation != null) {
            this.conversation = conversation;
            getMvpView().showConversation(conversation);
        }
    }

    @Override
    public void highlightMessage(int conversationId, int messageId, int position) {
        // Only the message id is used, and every loaded message with that id is shown again.
        showMessageStatus(messageId);
    }

    @Override
    public void updateMessageIds(int tempId, List<Integer> list) {
        for (MessageV2 message : messages) {
            // Every message with the temporary id takes the first id of the list; an empty list
            // changes nothing.
            if (message.getMessageId() == tempId && !list.isEmpty()) {
                message.setMessageId(list.get(0));
            }
        }
    }

    @Override
    public void showMessageStatus(int messageId) {
        for (MessageV2 message : messages) {
            if (message.getMessageId() == messageId) {
                getMvpView().showMessage(message);
            }
        }
    }

    @Override
    public void showNotification(int messageId, String message) {
        // The message id is ignored, and the text goes to the view's plain showMessage.
        getMvpView().showMessage(message);
    }

    /**
     * Stored messages of the first chat version, shown as messages of this conversation.
     */
    @Override
    public void showMessages(ArrayList<DbMessage> dbMessages) {
        ArrayList<MessageV2> page = new ArrayList<>();
        for (DbMessage dbMessage : dbMessages) {
            MessageV2 message = new MessageV2();
            // A stored message without a server id gets -1.
            message.setMessageId(dbMessage.getMessageId() != null ? dbMessage.getMessageId() : -1);
            message.setMessageText(dbMessage.getMessageText());
            message.setSenderUserId(dbMessage.getSenderUserId());
            page.add(message);
        }
        // The converted messages are appended and shown as older ones.
        messages.addAll(page);
        getMvpView().showMessages(page, true);
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public boolean isSelfMessage(MessageV2 messageV2) {
        // Compares the sender with the logged-in user's id from the data manager.
        return messageV2.getSenderUserId() == getDataManager().getUserId();
    }

    @Override
    public boolean isUploading() {
        return uploading;
    }

    @Override
    public String getStrings(String filePath) {
        return getFileName(filePath);
    }

    @Override
    public boolean isChatActive() {
        return isViewAttached();
    }

    @Override
    public boolean isConnected() {
        return socketManager != null && socketManager.getConnected();
    }

    @Override
    public String getTimeText(String messageCreatedAt) {
        try {
            // The input is a UTC timestamp with milliseconds, and the other two patterns are
            // passed on for the date and time output. Any parse or format error gives an empty
            // string.
            return DateUtils.formatMessageTime(messageCreatedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yy", "hh:mm a");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void showProgress(int percentage) {
        // Passed on with message id -1, which updateProgress does not use.
        updateProgress(-1, percentage);
    }

    @Override
    public String getDisplayName(String id) {
        // Only the current participant's user id is turned into a name; any other id is returned
        // unchanged.
        return participant != null && String.valueOf(participant.getUserId()).equals(id) ? participant.getName() : id;
    }

    @Override
    public String getUserName(int senderId) {
        // The first loaded message from that sender that has a name decides; otherwise the
        // participant lookup runs, so an unknown sender shows as its id.
        for (MessageV2 message : messages) {
            if (message.getSenderUserId() == senderId && message.getSenderName() != null) {
                return message.getSenderName();
            }
        }
        return getDisplayName(String.valueOf(senderId));
    }

    @Override
    public void showError(String message) {
        getMvpView().onError(message);
    }

    @Override
    public void showAttachment(File path, int messageType, String messageText) {
        // A file ready on disk is sent as a new message with its text; messageType is not used.
        sendMessage(messageText, path.getPath());
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasNextPage() {
        return hasMore;
    }

    /**
     * Returns the presenter's own list, not a copy, so a caller that changes it changes the
     * presenter's state.
     */
    public List<MessageV2> getMessages() {
        return messages;
    }
}
