package co.valmera.app.ui.common.chat.chatwindow;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holder for image messages; each row carries both a left (received) and a right (sent) set of
 * views, and the adapter decides which to show.
 */
public class ChatWindowAdapter$ViewHolderMultimedia extends RecyclerView.ViewHolder {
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
        /**
         * Bound as long-click handlers, so the returned boolean tells Android whether the long
         * press was consumed.
         */
        public boolean onRightMessageClicked() {
            throw null;
        }
        public boolean onLeftMessageClicked() {
            throw null;
        }
        /**
         * Both the image container and the download icon on the right side call this, so either
         * tap starts the same action.
         */
        public void onImageDownloadRightClicked() {
            throw null;
        }
        public void onImageDownloadLeftClicked() {
            throw null;
        }
        /**
         * Shared by the left and right doodle buttons; the handler gets no hint of which side was
         * tapped.
         */
        public void onDoodleOptionClicked() {
            throw null;
        }
        public void onResendClicked() {
            throw null;
        }
        protected ChatWindowAdapter$ViewHolderMultimedia() {
            super(null);
        }
    }
