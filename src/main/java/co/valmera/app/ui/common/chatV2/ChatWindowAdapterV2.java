/*
 * Shows a list of MessageV2 items, choosing a text row or an attachment row from each message's
 * type and showing the right-hand views when the presenter says the current user sent it. Binding
 * asks the shared MessageStore for a downloaded file path per message id, and for sent messages
 * falls back to the local path the attachment was sent from; that path decides whether a
 * thumbnail, a download icon or the doodle button appears. The holders call back into the adapter
 * to open, download or doodle. Resending removes the row from the same list object the caller
 * passed in and asks the presenter to send it again.
 */
package co.valmera.app.ui.common.chatV2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.chatV2.MessageStatus;
import co.valmera.app.data.model.chatV2.MessageV2;

import app.chat.listeners.ChatWindowMvpPresenter;
import app.deeplink2.FileUtils;
import app.deeplink2.ImageLoader;
import app.deeplink2.MessageStore;

import chat.conversations.MultimediaDownloadCallback;
import chat.conversations.PdfDownloadCallback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xprep.library.lorvilix.DoodleActivity;

import java.io.File;
import java.util.List;

/**
 * The messages of the chat window, newest first: sent ones on the right, received ones on the
 * left; a text row or an attachment row (picture or document, downloaded on a tap).
 */
public class ChatWindowAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType: a message type of 2 maps to the attachment row
     * and every other value maps to the text row.
     */
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_MULTIMEDIA = 2;
    /**
     * Request code for the doodle screen; the activity hosting this adapter must check for it in
     * onActivityResult to receive the drawn picture.
     */
    public static final int REQUEST_DOODLE = 13;

    /**
     * Asks for the storage permission that a download needs.
     */
    public interface ChatPermissionListener {
        /**
         * Called by canDownload when the storage permission is missing; the download is then
         * dropped, so the user has to tap again after granting it.
         */
        void requestPermission();
    }

    private final Context context;
    /**
     * Stored as given, not copied: the resend handlers remove items from this same list, so the
     * owner of the list sees those removals.
     */
    private final List<MessageV2> messages;
    private final ChatWindowMvpPresenter<?> presenter;
    private final ChatPermissionListener permissionListener;
    /**
     * Fetched once when the adapter is built and used both to look up downloaded file paths by
     * message id and to turn a message into the record that FileUtils.isImage checks.
     */
    private final MessageStore messageStore = MessageStore.getInstance();

    public ChatWindowAdapterV2(Context context, List<MessageV2> messages, ChatWindowMvpPresenter<?> presenter, ChatPermissionListener permissionListener) {
        this.context = context;
        this.messages = messages;
        this.presenter = presenter;
        this.permissionListener = permissionListener;
    }

    /**
     * Static accessors that hand the adapter's store, list and context to code outside the class;
     * the list returned is the live one, not a copy.
     */
    public static MessageStore getMessageStore(ChatWindowAdapterV2 adapter) {
        return adapter.messageStore;
    }

    public static List<MessageV2> getMessages(ChatWindowAdapterV2 adapter) {
        return adapter.messages;
    }

    public static Context getContext(ChatWindowAdapterV2 adapter) {
        return adapter.context;
    }

    /**
     * Follows List.get, so a position outside the list throws IndexOutOfBoundsException.
     */
    public MessageV2 getItem(int position) {
        return messages.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a message type of 2 gives TYPE_MULTIMEDIA, while 1 or 0 gives TYPE_TEXT.
        return messages.get(position).getMessageType() == 2 ? TYPE_MULTIMEDIA : TYPE_TEXT;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the context stored in the adapter.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MULTIMEDIA) {
            return new ViewHolderMultimedia(this, inflater.inflate(R.layout.item_chat_multimedia, parent, false));
        }
        // Any view type other than TYPE_MULTIMEDIA gets a text holder, so no date row is ever
        // created here.
        return new ViewHolderText(this, inflater.inflate(R.layout.item_chat_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageV2 message = messages.get(position);
        // Decides which side of the row is visible; only that side's text and time are written, so
        // the hidden side keeps whatever an earlier bind of a recycled holder set.
        boolean self = presenter.isSelfMessage(message);
        // Compares the int status of the message with the NOT_SENT code.
        boolean notSent = message.getMessageStatus() == MessageStatus.NOT_SENT.getStatus();
        // A null creation time gives an empty string instead of passing null to getTimeText.
        String time = message.getMessageCreatedAt() != null ? presenter.getTimeText(message.getMessageCreatedAt()) : "";
        if (holder instanceof ViewHolderText) {
            ViewHolderText text = (ViewHolderText) holder;
            text.message_layout_left.setVisibility(self ? View.GONE : View.VISIBLE);
            text.message_layout_right.setVisibility(self ? View.VISIBLE : View.GONE);
            (self ? text.message_right : text.message_left).setText(message.getMessageText());
            (self ? text.time_right : text.time_left).setText(time);
            // The sender name is written on every bind, even for a sent message whose left side is
            // hidden.
            text.sender_left.setText(message.getSenderName());
            // The resend hint follows the status alone, whichever side is showing.
            text.textViewTapToResend.setVisibility(notSent ? View.VISIBLE : View.GONE);
        } else {
            ViewHolderMultimedia media = (ViewHolderMultimedia) holder;
            media.message_layout_left.setVisibility(self ? View.GONE : View.VISIBLE);
            media.message_layout_right.setVisibility(self ? View.VISIBLE : View.GONE);
            (self ? media.message_right : media.message_left).setText(presenter.getMessageText(message));
            (self ? media.time_right : media.time_left).setText(time);
            media.sender_left.setText(message.getSenderName());
            media.textViewTapToResend.setVisibility(notSent ? View.VISIBLE : View.GONE);
            // A path from the store means the file was downloaded; otherwise a sent message uses
            // its own local attachment path. A received message that has not been downloaded keeps
            // null, which shows the download icon and a placeholder and hides the doodle button.
            String path = messageStore.getFilePath(message.getMessageId());
            if (path == null && self) {
                path = message.getMessageAttachmentLocalPath();
            }
            ImageView image = self ? media.imageView_message_right : media.imageView_message_left;
            // Whether the attachment is a picture comes from the message's store record, not from
            // the path, so a message with no file still gets the picture or document placeholder.
            boolean isImage = FileUtils.isImage(messageStore.toRecord(message));
            if (path != null && isImage) {
                // A file is loaded into the row only when it exists and is a picture; a downloaded
                // document still shows the document icon.
                ImageLoader.load(image, path);
            } else {
                image.setImageResource(isImage ? R.drawable.ic_chat_picture : R.drawable.ic_chat_document);
            }
            (self ? media.imageView_download_right : media.imageView_download_left).setVisibility(path == null ? View.VISIBLE : View.GONE);
            (self ? media.fab_doodle_right : media.fab_doodle_left).setVisibility(path != null && isImage ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens a downloaded attachment: a picture here, a document with the app that views it.
     */
    void open(MessageV2 message, String path) {
        // Builds a content URI through FileProvider with the authority package name plus ".files",
        // which must match a provider the app declares, and grants the viewer read access.
        // Anything that is not a picture is typed application/pdf. If no app handles the intent,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".files", new File(path)),
                FileUtils.isImage(messageStore.toRecord(message)) ? "image/*" : "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * Draws on a picture; the drawn picture comes back to the chat window to be sent.
     */
    void doodle(String path) {
        // Only an Activity can start another activity for a result, so with any other context the
        // tap does nothing.
        if (context instanceof android.app.Activity) {
            ((android.app.Activity) context).startActivityForResult(new Intent(context, DoodleActivity.class)
                    .putExtra(DoodleActivity.EXTRA_IMAGE_PATH, path), REQUEST_DOODLE);
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it asks for the
     * permission through the listener and returns false, and the caller must not start the
     * download.
     */
    boolean canDownload() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionListener.requestPermission();
            return false;
        }
        return true;
    }

    /**
     * Holds the views of one text row; the binding class fills the fields in the constructor, and
     * onBindViewHolder never touches the link-preview or date views.
     */
    public static class ViewHolderText extends RecyclerView.ViewHolder {
        public final ChatWindowAdapterV2 adapter;
        //Left
        public LinearLayout message_layout_left;
        public TextView sender_left;
        public TextView message_left;
        public TextView time_left;
        //Left Meta
        public RelativeLayout rl_meta_layout_left;
        public ImageView iv_meta_left;
        public LinearLayout ll_meta_text_left;
        public TextView tv_meta_title_left;
        public TextView tv_meta_description_left;
        public TextView tv_meta_url_left;
        //Right
        public LinearLayout message_layout_right;
        public TextView message_right;
        public TextView time_right;
        public TextView textViewTapToResend;
        public LinearLayout message_container_right;
        //Right Meta
        public RelativeLayout rl_meta_layout_right;
        public ImageView iv_meta_right;
        public LinearLayout ll_meta_text_right;
        public TextView tv_meta_title_right;
        public TextView tv_meta_description_right;
        public TextView tv_meta_url_right;
        //DateChatMessage
        public TextView date;

        public ViewHolderText(ChatWindowAdapterV2 adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // The binding object is created only for its effect on this holder's fields; no
            // reference to it is kept.
            new ChatWindowAdapterV2$ViewHolderText_ViewBinding(this, itemView);
        }

        /**
         * Long presses are left to the list's selection.
         */
        public boolean onRightMessageClicked() {
            return false;
        }

        public boolean onLeftMessageClicked() {
            return false;
        }

        /**
         * A tap on a message that was not sent sends it again.
         */
        public void onMessageClicked() {
            // getAdapterPosition gives NO_POSITION while the row is being removed or before
            // layout, so a tap at that moment is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MessageV2 message = adapter.messages.get(position);
            if (message.getMessageStatus() == MessageStatus.NOT_SENT.getStatus()) {
                // The failed row is dropped from the shared list, and its removal is announced,
                // before the presenter sends the text again with no attachment path.
                adapter.messages.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.presenter.sendMessage(message.getMessageText(), null);
            }
        }
    }

    /**
     * Holds the views of one attachment row, with a left set and a right set; the binding class
     * fills them in the constructor.
     */
    public static class ViewHolderMultimedia extends RecyclerView.ViewHolder {
        public final ChatWindowAdapterV2 adapter;
        //Left
        public LinearLayout message_layout_left;
        public LinearLayout message_width_change_layout_left_outer;
        public RelativeLayout message_width_change_layout_left_inner;
        public ImageView imageView_message_left;
        public ProgressBar progress_bar_left;
        public ImageView imageView_download_left;
        public TextView message_left;
        public TextView time_left;
        public TextView sender_left;
        public FloatingActionButton fab_doodle_left;
        //Right
        public LinearLayout message_layout_right;
        public LinearLayout message_width_change_layout_right_outer;
        public RelativeLayout message_width_change_layout_right_inner;
        public ImageView imageView_message_right;
        public ProgressBar progress_bar_right;
        public ImageView imageView_download_right;
        public TextView message_right;
        public TextView time_right;
        public TextView textViewTapToResend;
        public LinearLayout message_layout_resend_click_right;
        public FloatingActionButton fab_doodle_right;
        //DateChatMessage
        public TextView date;

        public ViewHolderMultimedia(ChatWindowAdapterV2 adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            new ChatWindowAdapterV2$ViewHolderMultimedia_ViewBinding(this, itemView);
        }

        public boolean onRightMessageClicked() {
            return false;
        }

        public boolean onLeftMessageClicked() {
            return false;
        }

        /**
         * The right side passes true, which picks MultimediaDownloadCallback, and the left side
         * picks PdfDownloadCallback, so the callback follows the side of the row rather than the
         * kind of file.
         */
        public void onImageDownloadRightClicked() {
            onDownloadClicked(progress_bar_right, imageView_download_right, true);
        }

        public void onImageDownloadLeftClicked() {
            onDownloadClicked(progress_bar_left, imageView_download_left, false);
        }

        /**
         * A downloaded attachment opens; else it is downloaded, with the storage permission.
         */
        private void onDownloadClicked(ProgressBar progressBar, ImageView downloadIcon, boolean right) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MessageV2 message = adapter.messages.get(position);
            String path = adapter.messageStore.getFilePath(message.getMessageId());
            // A file that is already downloaded opens at once. Otherwise the download starts only
            // if the message has a URL and the permission is granted; when the permission is
            // missing, nothing visible changes.
            if (path != null) {
                adapter.open(message, path);
            } else if (message.getMessageAttachmentUrl() != null && adapter.canDownload()) {
                // The spinner replaces the download icon until the callback or the next bind
                // changes them.
                progressBar.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.GONE);
                // The callback receives this holder and the position at the moment of the tap.
                adapter.presenter.attachFile(message.getMessageAttachmentUrl(), right
                        ? new MultimediaDownloadCallback(this, position)
                        : new PdfDownloadCallback(this, position, message.getMessageAttachmentUrl()));
            }
        }

        /**
         * Draws on a downloaded picture.
         */
        public void onDoodleOptionClicked() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                MessageV2 message = adapter.messages.get(position);
                String path = adapter.messageStore.getFilePath(message.getMessageId());
                // Uses the downloaded copy if the store has one, otherwise the path the attachment
                // was sent from.
                adapter.doodle(path != null ? path : message.getMessageAttachmentLocalPath());
            }
        }

        /**
         * An attachment that was not sent is sent again.
         */
        public void onResendClicked() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MessageV2 message = adapter.messages.get(position);
            if (message.getMessageStatus() == MessageStatus.NOT_SENT.getStatus()) {
                adapter.messages.remove(position);
                adapter.notifyItemRemoved(position);
                // Sends the text again together with the local attachment path, after removing the
                // failed row in the same way as the text holder does.
                adapter.presenter.sendMessage(message.getMessageText(), message.getMessageAttachmentLocalPath());
            }
        }
    }
}
