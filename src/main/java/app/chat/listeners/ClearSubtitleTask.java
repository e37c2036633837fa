/*
 * Runnable that blanks the chat window's subtitle text, and does nothing when the subtitle view
 * has not been set.
 */
package app.chat.listeners;

import android.widget.TextView;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class ClearSubtitleTask implements Runnable {
    public final ChatWindowActivity activity;

    public ClearSubtitleTask(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextView subTitle = this.activity.textViewChatsSubTitle;
        if (subTitle != null) {
            subTitle.setText("");
        }
    }
}
