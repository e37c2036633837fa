/*
 * Forwards taps on the chat window's send control to the activity's onSendMessageClicked.
 * ButterKnife's debouncing drops a second tap that arrives before the first one has been handled.
 */
package app.chat.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity_ViewBinding;

public class SendMessageClickListener extends DebouncingOnClickListener {
    public final ChatWindowActivity_ViewBinding binding;
    public final ChatWindowActivity activity;

    public SendMessageClickListener(ChatWindowActivity_ViewBinding binding, ChatWindowActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Every accepted tap goes to the activity given at construction; the clicked view is not
     * passed on.
     */
    @Override
    public void doClick(View view) {
        activity.onSendMessageClicked();
    }
}
