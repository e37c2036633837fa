package co.valmera.app.ui.common.chat.chatwindow;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a date-only row; its single view is filled in by the matching _ViewBinding class.
 */
public class ChatWindowAdapter$ViewHolderInfo extends RecyclerView.ViewHolder {
        public TextView date;
        protected ChatWindowAdapter$ViewHolderInfo() {
            super(null);
        }
    }
