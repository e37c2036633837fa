/*
 * Sends one locally stored chat message to the server and keeps the local database and the caller
 * in step with the outcome. sendMessage posts the type, text and any attachment URL on the IO
 * scheduler and handles the reply on the UI scheduler. On success the stored row is replaced by a
 * delivered copy carrying the server's id, time and URL, and the ResultReceiver gets code 5; on
 * failure the row is marked not delivered and it gets 7. On a 401 the message and receiver are
 * packed into a Bundle for handleUnauthorized, and onRetry unpacks them to send again.
 */
package app.chat.send;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbMessageDao;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.model.chat.SendMessageModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.common.chat.SendChatMessageService;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import app.base.TokenPresenter;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SendMessagePresenter extends TokenPresenter implements SendChatMessageServiceInjector {
    public SendChatMessageService service;

    @Inject
    public SendMessagePresenter(AppComponent dataSource, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataSource, schedulerProvider, compositeDisposable);
    }

    @Override
    public void inject(SendChatMessageService service) {
        this.service = service;
    }

    @Override
    public void onRetry(Bundle arguments, String fromActionAtTokenStep) {
        // Only the Send_Message_API tag is acted on; the tag and the Parcel_Message and
        // Parcel_Result_Receiver keys must match those set in the error path below, or nothing is
        // resent.
        if (fromActionAtTokenStep.equals("Send_Message_API")) {
            sendMessage((DbMessage) arguments.getParcelable("Parcel_Message"), (ResultReceiver) arguments.getParcelable("Parcel_Result_Receiver"));
        }
    }

    /**
     * The receiver gets one code per attempt, so a message that first hits a 401 and then succeeds
     * on retry reports 7 and then 5.
     */
    public void sendMessage(final DbMessage message, final ResultReceiver rs) {
        getDataManager().sendMessage(getDataManager().getAuthToken(), message.getConversationId(),
                buildMessageQuery(message))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<SendMessageModel>() {
                    @Override
                    public void accept(SendMessageModel sendMessageModel) throws Exception {
                        // Only the server's message id, creation time and attachment URL come from
                        // the reply; every other field below is copied from the local message.
                        Message deliveredMessage = sendMessageModel.getDeliveredMessage();
                        int messageId = deliveredMessage.getMessageId();
                        String messageCreatedAt = deliveredMessage.getMessageCreatedAt();
                        String attachmentUrl = deliveredMessage.getAttachmentUrl();

                        DbMessage newDbMessage = new DbMessage();
                        newDbMessage.setMessageText(message.getMessageText());
                        newDbMessage.setConversationId(message.getConversationId());
                        newDbMessage.setMessageStatus(DbMessage.STATUS.DELIVERED.getName());
                        // The local row id is carried over so the delivered copy can take the old
                        // row's place under the same id.
                        newDbMessage.setId(message.getId());
                        newDbMessage.setAttachmentUrl(attachmentUrl);
                        newDbMessage.setMessageCreatedAt(messageCreatedAt);
                        newDbMessage.setMessageId(messageId);
                        newDbMessage.setMessageType(message.getMessageType());
                        newDbMessage.setSenderUserId(message.getSenderUserId());
                        // The device path is kept alongside the server URL, so the delivered copy
                        // still points at the local file.
                        newDbMessage.setLocalAttachmentUrl(message.getLocalAttachmentUrl());

                        // Replace the locally stored copy with the delivered one
                        getDataManager().deleteMessage(message.getId());
                        // Stored under the conversation id copied from the local message, not one
                        // taken from the server reply.
                        getDataManager().insertMessage(newDbMessage, newDbMessage.getConversationId());

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("param_message", newDbMessage);
                        // Code 5 carries the delivered copy under param_message, so the receiver
                        // must read that key, not Parcel_Message.
                        rs.send(5, bundle);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The receiver hears 7 before the status is saved and before any 401
                        // handling begins.
                        rs.send(7, null);
                        // The in-memory message is marked as well, so the copy parcelled for a
                        // retry also carries the not-delivered status.
                        message.setMessageStatus(DbMessage.STATUS.NOT_DELIVERED.getName());
                        updateMessageStatus(message.getId(), DbMessage.STATUS.NOT_DELIVERED.getName());
                        // These keys are the ones onRetry reads back to rebuild the sendMessage
                        // call.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("Parcel_Message", message);
                        bundle.putParcelable("Parcel_Result_Receiver", rs);
                        // An expired token is refreshed and the message sent again; other failures
                        // leave it not delivered. Errors other than a RetrofitException are such
                        // failures too.
                        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).getStatusCode() == 401) {
                            handleUnauthorized(bundle, "Send_Message_API");
                        }
                    }
                });
    }

    /**
     * Request keys are the DAO column names; the attachment URL is added only when non-empty, so a
     * plain text message sends two properties and one with an uploaded file sends three.
     */
    public final JsonObject buildMessageQuery(DbMessage message) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(DbMessageDao.Properties.MessageType.name, message.getMessageType());
        jsonObject.addProperty(DbMessageDao.Properties.MessageText.name, message.getMessageText());

        if (!TextUtils.isEmpty(message.getAttachmentUrl())) {
            jsonObject.addProperty(DbMessageDao.Properties.AttachmentUrl.name, message.getAttachmentUrl());
        }
        return jsonObject;
    }

    /**
     * Passes the update to the data manager, keyed by the local row id; the error path uses it to
     * save NOT_DELIVERED.
     */
    public void updateMessageStatus(final Long messageId, final String status) {
        getDataManager().updateMessageStatus(messageId, status);
    }
}
