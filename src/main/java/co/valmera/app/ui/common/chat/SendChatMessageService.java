package co.valmera.app.ui.common.chat;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.os.ResultReceiver;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chatV2.MessageV2;

import app.chat.send.SendChatMessageServiceInjector;
import app.chat.send.UploadTask;
import app.di.ActivityComponent2;
import app.di.module.ActivityModule;

/**
 * Sends the chat's queued work in the background: the attachment of a message (uploaded, then the
 * receiver answers 1 with its address, or 2) or a stored message that the socket could not carry
 * (posted, then the receiver answers 5 with the delivered copy, or 7). Both come in "param_message"
 * with their receiver in "param_result_receiver".
 */
public class SendChatMessageService extends Service {

    public static final String PARAM_MESSAGE = "param_message";
    public static final String PARAM_RESULT_RECEIVER = "param_result_receiver";

    public SendChatMessageServiceInjector presenter;

    /**
     * Starts the service for one message and the receiver of its result.
     */
    public static void start(android.content.Context context, Parcelable message, ResultReceiver receiver) {
        context.startService(new Intent(context, SendChatMessageService.class)
                .putExtra(PARAM_MESSAGE, message).putExtra(PARAM_RESULT_RECEIVER, receiver));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityComponent2.builder()
                .applicationComponent(((ValmeraApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        presenter.inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Parcelable message = intent != null ? intent.getParcelableExtra(PARAM_MESSAGE) : null;
        ResultReceiver receiver = intent != null ? intent.getParcelableExtra(PARAM_RESULT_RECEIVER) : null;
        if (message instanceof DbMessage) {
            presenter.sendMessage((DbMessage) message, receiver);
            stopSelf(startId);
        } else if (message instanceof MessageV2) {
            Message work = Message.obtain();
            work.arg1 = startId;
            Bundle data = new Bundle();
            data.putParcelable(PARAM_MESSAGE, message);
            data.putParcelable(PARAM_RESULT_RECEIVER, receiver);
            work.setData(data);
            UploadTask task = new UploadTask();
            task.setListener(this::stopSelf);
            task.execute(work);
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
