package co.valmera.app.ui.common.chat.chatwindow;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.data.model.chatV2.events.ConversationSocketEvent;
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;
import co.valmera.app.data.model.chatV2.events.OnlineOfflineSocketEvent;
import co.valmera.app.data.model.chatV2.events.TypingSocketEvent;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoActivity;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2;
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;

import app.chat.listeners.ChatErrorLogger;
import app.gallery.GalleryFragmentFactory;
import app.gallery.GalleryInputFragment;
import app.gallery.GalleryOutputListener;
import app.gallery.InputExpandedListener;
import app.gallery.composer.factory.FragmentFactoryListener;
import app.gallery.pager.GalleryPagerAdapter;
import com.intercom.input.gallery.GalleryImage;
import app.chat.listeners.ChatPermissionRequester;
import app.chat.listeners.ChatScrollListener;
import app.chat.listeners.ChatSocketEventHandler;
import app.chat.listeners.ChatWindowMessageCallback;
import app.chat.listeners.ChatWindowMvpView;
import app.chat.listeners.ChatWindowMvpPresenter;
import app.chat.listeners.ClearSubtitleTask;
import app.chat.listeners.ConversationSocketUpdater;
import app.chat.listeners.HideChatLoaderTask;
import app.chat.listeners.HideInternetBannerTask;
import app.chat.listeners.MarkMessageSeenTask;
import app.chat.listeners.MessageClickListener;
import app.chat.listeners.MessageInputWatcher;
import app.chat.listeners.OnlineStatusTask;
import app.chat.listeners.RecyclerItemTouchListener;
import app.chat.listeners.ShowChatLoaderTask;
import app.chat.listeners.TypingEventTask;
import app.chat.send.MessageCallback;
import app.chat.send.SocketManager;
import app.deeplink2.AppConstants;
import app.deeplink2.FileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A conversation: its messages (older ones load as the list scrolls up), the input to send a text,
 * a file or a voice note, and what the chat socket tells live (the other side typing, online,
 * reading). Opened with a conversation ("PARAM_CONVERSATION_ID", "PARAM_CONVERSATION") or with the
 * participant of a new one ("Participant_Parcel").
 */
public class ChatWindowActivity extends BaseActivity implements ChatWindowMvpView, GalleryOutputListener, InputExpandedListener, FragmentFactoryListener {

    public static final String TAG = "ChatWindowActivity";
    private static final int REQUEST_ATTACHMENT = 11;

    public ChatWindowMvpPresenter<ChatWindowMvpView> presenter;
    public SocketManager typingPresenter;
    public SocketManager messageStatusUpdater;

    public TextView textViewChatsTitle;
    public TextView textViewChatsSubTitle;
    public ImageView ivOnlineStatus;
    public RecyclerView recyclerViewMessagesChat;
    public SwipeRefreshLayout swipeRefreshLayoutChatWindow;
    public TextView textViewInternetBanner;
    public EditText editTextMessage;
    public ImageView ivSendMessage;
    public LinearLayout layoutSendChatMessage;
    public ProgressBar progressBarChat;
    public ViewPager galleryPager;

    private final List<MessageV2> messages = new ArrayList<>();
    private ChatWindowAdapterV2 messagesAdapter;
    private final ChatWindowUiHandler handler = new ChatWindowUiHandler(this);
    private int conversationId = -1;
    private boolean selectionMode;
    private ArrayList<MessageV2> selectedMessages = new ArrayList<>();
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private Disposable socketEvents;
    private MediaRecorder recorder;
    private File recording;
    private ChatWindowActivity_ViewBinding binding;
    private final MessageCallback messageCallback = new ChatWindowMessageCallback(this);

    /**
     * Runs the screen's chores on the main thread.
     */
    public static class ChatWindowUiHandler extends Handler {
        public final ChatWindowActivity activity;

        ChatWindowUiHandler(ChatWindowActivity activity) {
            super(Looper.getMainLooper());
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_window);
        binding = new ChatWindowActivity_ViewBinding(this, getWindow().getDecorView());
        getActivityComponent().inject(this);
        presenter.attachView(this);
        typingPresenter = ((co.valmera.app.ValmeraApplication) getApplication()).getApplicationComponent().getSocketManager();
        messageStatusUpdater = typingPresenter;

        messagesAdapter = new ChatWindowAdapterV2(this, messages, presenter, new ChatPermissionRequester(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        recyclerViewMessagesChat.setLayoutManager(layoutManager);
        recyclerViewMessagesChat.setAdapter(messagesAdapter);
        recyclerViewMessagesChat.addOnScrollListener(new ChatScrollListener(this));
        recyclerViewMessagesChat.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerViewMessagesChat, new MessageClickListener(this)));
        editTextMessage.addTextChangedListener(new MessageInputWatcher(this));
        swipeRefreshLayoutChatWindow.setEnabled(false);
        socketEvents = typingPresenter.getRxBus().toObservable().subscribe(new ChatSocketEventHandler(this), new ChatErrorLogger(this));
        checkInternetConnection(this);
        ArrayList<GalleryFragmentFactory> composerPages = new ArrayList<>();
        composerPages.add(new GalleryFragmentFactory(getString(R.string.gallery), this, this, this, GalleryInputFragment::new));
        galleryPager.setAdapter(new GalleryPagerAdapter(getSupportFragmentManager(), composerPages));

        Conversation conversation = (Conversation) getIntent().getSerializableExtra("PARAM_CONVERSATION");
        DbParticipant participant = getIntent().getParcelableExtra("Participant_Parcel");
        int id = getIntent().getIntExtra("PARAM_CONVERSATION_ID", -1);
        if (participant != null) {
            presenter.addParticipant(participant);
            textViewChatsTitle.setText(participant.getName());
        }
        if (conversation != null) {
            presenter.setConversation(conversation);
        }
        if (id > 0) {
            conversationId = id;
            showLoading();
            presenter.setConversationState(true, id, -1);
        } else if (participant != null) {
            presenter.openConversation(participant.getUserId());
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        socketEvents.dispose();
        presenter.detachView();
        binding.unbind();
        super.onDestroy();
    }

    public static int getConversationId(ChatWindowActivity activity) {
        return activity.conversationId;
    }

    public static String getSearchText(ChatWindowActivity activity) {
        return null;
    }

    public static Handler getHandler(ChatWindowActivity activity) {
        return activity.handler;
    }

    public static ChatWindowAdapterV2 getMessagesAdapter(ChatWindowActivity activity) {
        return activity.messagesAdapter;
    }

    public static ArrayList<MessageV2> getSelectedMessages(ChatWindowActivity activity) {
        return activity.selectedMessages;
    }

    public static void setSelectedMessages(ChatWindowActivity activity, ArrayList<MessageV2> selectedMessages) {
        activity.selectedMessages = selectedMessages;
    }

    public static void setSelectedIds(ChatWindowActivity activity, ArrayList<Integer> selectedIds) {
        activity.selectedIds = selectedIds;
    }

    public static boolean isSelectionMode(ChatWindowActivity activity) {
        return activity.selectionMode;
    }

    public static void setSelectionMode(ChatWindowActivity activity, boolean selectionMode) {
        activity.selectionMode = selectionMode;
        activity.textViewChatsSubTitle.setText(selectionMode ? activity.getString(R.string.chat_selected, activity.selectedMessages.size()) : "");
    }

    /**
     * Selects a message, or leaves it; the subtitle counts the selection.
     */
    public static void toggleMessageSelection(ChatWindowActivity activity, int position) {
        MessageV2 message = activity.messagesAdapter.getItem(position);
        if (activity.selectedMessages.remove(message)) {
            activity.selectedIds.remove(Integer.valueOf(message.getMessageId()));
        } else {
            activity.selectedMessages.add(message);
            activity.selectedIds.add(message.getMessageId());
        }
        activity.textViewChatsSubTitle.setText(activity.getString(R.string.chat_selected, activity.selectedMessages.size()));
    }

    public static int getScrollPosition(ChatWindowActivity activity) {
        return 0;
    }

    /**
     * Shows the banner while the device is offline, and checks again a little later.
     */
    public static void checkInternetConnection(ChatWindowActivity activity) {
        if (!activity.isOffline()) {
            activity.textViewInternetBanner.setVisibility(View.VISIBLE);
            activity.handler.postDelayed(new HideInternetBannerTask(activity), 5000);
        } else {
            activity.textViewInternetBanner.setVisibility(View.GONE);
        }
    }

    /**
     * A message of this conversation: acknowledged, received (and so read), or read by the other.
     */
    public static void handleMessageEvent(ChatWindowActivity activity, MessageSocketEvent event) {
        MessageV2 message = event.getMessage();
        if (message == null || message.getConversationId() != activity.conversationId) {
            return;
        }
        activity.handler.post(() -> {
            activity.presenter.onMessageSent(message);
            if ("add".equals(event.getType()) && !activity.presenter.isSelfMessage(message)) {
                new MarkMessageSeenTask(activity, event).run();
            }
        });
    }

    public static void handleConversationEvent(ChatWindowActivity activity, ConversationSocketEvent event) {
        activity.handler.post(new ConversationSocketUpdater(activity, event));
    }

    public static void handleTypingEvent(ChatWindowActivity activity, TypingSocketEvent event) {
        activity.handler.post(new TypingEventTask(activity, event));
        activity.handler.postDelayed(new ClearSubtitleTask(activity), 3000);
    }

    public static void handleOnlineOfflineEvent(ChatWindowActivity activity, OnlineOfflineSocketEvent event) {
        activity.handler.post(new OnlineStatusTask(activity, event));
    }

    public void updateConversation(Conversation conversation) {
        presenter.setConversation(conversation);
    }

    public void showChatLoader(boolean show) {
        progressBarChat.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hideChatLoader(boolean show) {
        progressBarChat.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        handler.post(new ShowChatLoaderTask(handler));
    }

    @Override
    public void hideLoading() {
        handler.post(new HideChatLoaderTask(handler));
    }

    public void onSendMessageClicked() {
        int shown = presenter.getMessageCount();
        presenter.sendMessage(editTextMessage.getText().toString(), null);
        if (presenter.getMessageCount() > shown) {
            editTextMessage.setText("");
        }
    }

    public void onAttachClicked() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_ATTACHMENT);
    }

    /**
     * Records a voice note on the first tap and sends it on the second.
     */
    public void recordAndSendAudio() {
        try {
            if (recorder == null) {
                recording = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(recording.getPath());
                recorder.prepare();
                recorder.start();
                showToast(getString(R.string.chat_recording));
            } else {
                recorder.stop();
                recorder.release();
                recorder = null;
                presenter.sendMessage(null, recording.getPath());
            }
        } catch (IOException | RuntimeException e) {
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            onError(R.string.chat_recording_failed);
        }
    }

    /**
     * The gallery of the input, shown or hidden.
     */
    public void onGalleryClicked() {
        galleryPager.setVisibility(galleryPager.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGalleryOutputReceived(GalleryImage image) {
        galleryPager.setVisibility(View.GONE);
        presenter.sendMessage(editTextMessage.getText().toString(), image.getPath());
        editTextMessage.setText("");
    }

    @Override
    public void onInputExpanded() {
        hideKeyboard();
    }

    public void onBackClicked() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * A group's information (its participants, name and replies), or a one to one conversation's.
     */
    public void onChatInfoClicked() {
        Conversation conversation = presenter.getConversation();
        if (conversation != null && conversation.getConversationType() == AppConstants.ConversationType.GROUP.getValue()) {
            startActivity(new Intent(this, CreateGroupActivity.class)
                    .putExtra("PARAM_UI_TYPE", 2)
                    .putExtra("PARAM_CONVERSATION_ID", conversation.getConversationId())
                    .putExtra("PARAM_CONVERSATION", conversation));
        } else if (conversation != null && presenter.getCurrentParticipant() != null) {
            ArrayList<DbParticipant> participants = new ArrayList<>();
            participants.add(presenter.getCurrentParticipant());
            startActivity(new Intent(this, ConversationInfoActivity.class)
                    .putExtra("PARAM_CONVERSATION", new co.valmera.app.data.model.chat.Conversation(
                            String.valueOf(conversation.getConversationId()), conversation.getConversationName()))
                    .putParcelableArrayListExtra("PARAM_PARTICIPANTS", participants));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ChatWindowAdapterV2.REQUEST_DOODLE && resultCode == RESULT_OK && data != null) {
            presenter.sendMessage(null, data.getStringExtra(com.xprep.library.lorvilix.DoodleActivity.EXTRA_DOODLE_PATH));
        }
        if (requestCode == REQUEST_ATTACHMENT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                presenter.sendMessage(editTextMessage.getText().toString(), FileUtils.getFile(this, data.getData()).getPath());
                editTextMessage.setText("");
            } catch (IOException e) {
                onError(R.string.api_error);
            }
        }
    }

    @Override
    public void showConversation(Conversation conversation) {
        conversationId = conversation.getConversationId();
        textViewChatsTitle.setText(conversation.getConversationName());
        ivOnlineStatus.setVisibility(conversation.getIsOnline() == AppConstants.YesNo.YES.getValue() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showMessages(List<MessageV2> page, boolean olderMessages) {
        if (!olderMessages) {
            messages.clear();
        }
        messages.addAll(page);
        messagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(MessageV2 message) {
        for (int i = 0; i < messages.size(); i++) {
            MessageV2 shown = messages.get(i);
            if (shown == message || (message.getMessageIdentifierKey() != null && message.getMessageIdentifierKey().equals(shown.getMessageIdentifierKey()))) {
                messages.set(i, message);
                messagesAdapter.notifyItemChanged(i);
                return;
            }
        }
        messages.add(0, message);
        messagesAdapter.notifyItemInserted(0);
        recyclerViewMessagesChat.scrollToPosition(0);
    }

    /**
     * The attachment goes up in the background; the receiver hands the result to the presenter.
     */
    @Override
    public void uploadAttachment(MessageV2 message) {
        SendChatMessageService.start(this, message, new ResultReceiver(handler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                MessageV2 uploaded = resultData.getParcelable("message");
                if (resultCode == 2) {
                    uploaded.setMessageStatus(co.valmera.app.data.model.chatV2.MessageStatus.NOT_SENT.getStatus());
                }
                presenter.onMessageSent(uploaded);
            }
        });
    }

    /**
     * The service answers 5 with the delivered copy, or 7.
     */
    @Override
    public void queueMessage(DbMessage message) {
        Long localId = message.getId();
        SendChatMessageService.start(this, message, new ResultReceiver(handler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                presenter.onQueuedMessageSent(localId, resultCode == 5 ? resultData.getParcelable("param_message") : null);
            }
        });
    }

    @Override
    public MessageCallback getMessageCallback() {
        return messageCallback;
    }
}
