/*
 * Collects a new user's details for the messages of one chat and shows them in a RecyclerView,
 * picking one of three layouts for each stored DbMessage. Binding compares each sender id with the
 * userId given to the constructor to show either the left or the right half of a row. It also
 * shows the resend hint for the not-delivered status. The view holders send their clicks back to
 * the adapter by position: open() shows an attachment and resend() hands a not-delivered message
 * to the OnResendListener. The message list is kept as passed in, not copied, so a caller that
 * changes it must notify the adapter.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.deeplink2.FileUtils;
import co.nedstark.icsa.R;
import co.valmera.app.data.model.chat.DbMessage;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * The stored messages of the first chat version: a text row, an attachment row (opened with the
 * device's viewer) or a date row; sent ones on the right, a message not delivered sent again on a
 * tap.
 */
public class ChatWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sends a message that was not delivered again.
     */
    public interface OnResendListener {
        /**
         * Called from resend() only when the message at the tapped position still has the
         * NOT_DELIVERED status name; the element passed is the list's own object.
         */
        void onResend(DbMessage message);
    }

    private final Context context;
    /**
     * Shared with the caller: positions from the view holders index straight into it, so it must
     * match what the adapter was last notified about.
     */
    private final List<DbMessage> messages;
    /**
     * Id of the local user; a message whose sender id equals it is drawn on the right side.
     */
    private final int userId;
    private final OnResendListener resendListener;

    public ChatWindowAdapter(Context context, List<DbMessage> messages, int userId, OnResendListener resendListener) {
        this.context = context;
        this.messages = messages;
        this.userId = userId;
        this.resendListener = resendListener;
    }

    /**
     * Type 0 is a date row (no text and no attachment URL), 2 an attachment row (URL set, with or
     * without text), 1 a text-only row. For example, text "hi" with a URL gives 2, and text "hi"
     * without one gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        DbMessage message = messages.get(position);
        return message.getMessageText() == null && message.getAttachmentUrl() == null ? 0
                : message.getAttachmentUrl() != null ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Uses the same numbers as getItemViewType; any type other than 1 or 2 falls through to
        // the date layout.
        if (viewType == 2) {
            return new ViewHolderMultimedia(this, inflater.inflate(R.layout.item_chat_multimedia, parent, false));
        }
        if (viewType == 1) {
            return new ViewHolderText(this, inflater.inflate(R.layout.item_chat_text, parent, false));
        }
        return new ViewHolderInfo(this, inflater.inflate(R.layout.item_chat_date, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DbMessage message = messages.get(position);
        // Both halves of a row exist in one layout and exactly one is made visible on each bind,
        // so a recycled holder that last showed a sent message is reset when reused for a received
        // one.
        boolean self = message.getSenderUserId() == userId;
        // The status is compared by its name string; the resend hint is set to visible or gone on
        // every bind so a recycled row never keeps it from an earlier message.
        boolean notDelivered = DbMessage.STATUS.NOT_DELIVERED.getName().equals(message.getMessageStatus());
        if (holder instanceof ViewHolderText) {
            ViewHolderText text = (ViewHolderText) holder;
            text.message_layout_left.setVisibility(self ? View.GONE : View.VISIBLE);
            text.message_layout_right.setVisibility(self ? View.VISIBLE : View.GONE);
            (self ? text.message_right : text.message_left).setText(message.getMessageText());
            (self ? text.time_right : text.time_left).setText(message.getMessageCreatedAt());
            text.textViewTapToResend.setVisibility(notDelivered ? View.VISIBLE : View.GONE);
        } else if (holder instanceof ViewHolderMultimedia) {
            // Attachment rows bind the same text, time and hint fields as text rows; their image
            // views and progress bars are not set here.
            ViewHolderMultimedia media = (ViewHolderMultimedia) holder;
            media.message_layout_left.setVisibility(self ? View.GONE : View.VISIBLE);
            media.message_layout_right.setVisibility(self ? View.VISIBLE : View.GONE);
            (self ? media.message_right : media.message_left).setText(message.getMessageText());
            (self ? media.time_right : media.time_left).setText(message.getMessageCreatedAt());
            media.textViewTapToResend.setVisibility(notDelivered ? View.VISIBLE : View.GONE);
        } else {
            ((ViewHolderInfo) holder).date.setText(message.getMessageCreatedAt());
        }
    }

    /**
     * Prefers the downloaded local copy, opened through FileUtils; otherwise hands the remote
     * attachment URL to whatever app handles ACTION_VIEW. NO_POSITION, which a holder reports
     * while it is not bound to a position, is ignored.
     */
    void open(int position) {
        if (position != RecyclerView.NO_POSITION) {
            DbMessage message = messages.get(position);
            if (message.getLocalAttachmentUrl() != null) {
                FileUtils.openFile(context, new java.io.File(message.getLocalAttachmentUrl()));
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.getAttachmentUrl())));
            }
        }
    }

    /**
     * The status is checked again at tap time, so a tap on a message that has since been delivered
     * does nothing.
     */
    void resend(int position) {
        if (position != RecyclerView.NO_POSITION && DbMessage.STATUS.NOT_DELIVERED.getName().equals(messages.get(position).getMessageStatus())) {
            resendListener.onResend(messages.get(position));
        }
    }

    /**
     * Holder for date rows; only its date view is bound.
     */
    public static class ViewHolderInfo extends RecyclerView.ViewHolder {
        public final ChatWindowAdapter adapter;

        public TextView date;
        public ViewHolderInfo(ChatWindowAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Assigns the public view fields from itemView; onBindViewHolder reads them, so they
            // must be set before the first bind.
            new ChatWindowAdapter$ViewHolderInfo_ViewBinding(this, itemView);
        }
    }

    /**
     * Holder for attachment rows with both the received (left) and sent (right) views; its click
     * methods pass getAdapterPosition() back to the adapter.
     */
    public static class ViewHolderMultimedia extends RecyclerView.ViewHolder {
        public final ChatWindowAdapter adapter;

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
        public boolean onRightMessageClicked() {
            return false;
        }
        public boolean onLeftMessageClicked() {
            return false;
        }
        /**
         * The download buttons on both sides and the doodle button all open the attachment at the
         * holder's position as read at click time, not at creation.
         */
        public void onImageDownloadRightClicked() {
            adapter.open(getAdapterPosition());
        }
        public void onImageDownloadLeftClicked() {
            adapter.open(getAdapterPosition());
        }
        public void onDoodleOptionClicked() {
            adapter.open(getAdapterPosition());
        }
        /**
         * Shows nothing itself; resend() decides whether the message qualifies.
         */
        public void onResendClicked() {
            adapter.resend(getAdapterPosition());
        }
        public ViewHolderMultimedia(ChatWindowAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            new ChatWindowAdapter$ViewHolderMultimedia_ViewBinding(this, itemView);
        }
    }

    /**
     * Holder for text rows, laid out like the attachment holder but with link-preview views on
     * each side.
     */
    public static class ViewHolderText extends RecyclerView.ViewHolder {
        public final ChatWindowAdapter adapter;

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
        public boolean onRightMessageClicked() {
            return false;
        }
        public boolean onLeftMessageClicked() {
            return false;
        }
        /**
         * A tap on the message bubble is a resend request, which resend() ignores unless the
         * message is not delivered.
         */
        public void onMessageClicked() {
            adapter.resend(getAdapterPosition());
        }
        public ViewHolderText(ChatWindowAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            new ChatWindowAdapter$ViewHolderText_ViewBinding(this, itemView);
        }
    }
}
