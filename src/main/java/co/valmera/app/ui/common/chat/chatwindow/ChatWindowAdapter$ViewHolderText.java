package co.valmera.app.ui.common.chat.chatwindow;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for text messages with optional link previews; left and right view sets share one layout.
 */
public class ChatWindowAdapter$ViewHolderText extends RecyclerView.ViewHolder {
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
        /**
         * Used as long-click handlers; the boolean is passed straight back to Android as
         * "consumed".
         */
        public boolean onRightMessageClicked() {
            throw null;
        }
        public boolean onLeftMessageClicked() {
            throw null;
        }
        /**
         * Bound to a plain click on the right message container, separate from the long press on
         * the message text.
         */
        public void onMessageClicked() {
            throw null;
        }
        protected ChatWindowAdapter$ViewHolderText() {
            super(null);
        }
    }
