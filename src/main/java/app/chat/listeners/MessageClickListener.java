/*
 * Drives message multi-selection in the chat window from row taps and long presses. A long press
 * outside selection mode starts a new selection with the pressed message, and taps during
 * selection mode toggle messages.
 */
package app.chat.listeners;

import android.view.View;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import java.util.ArrayList;

public class MessageClickListener implements RecyclerItemTouchListener.OnRecyclerItemClickListener {
    public final ChatWindowActivity activity;

    public MessageClickListener(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // -1 is RecyclerView.NO_POSITION, meaning the row has no adapter position; rows whose
        // message id is -1 are also ignored.
        if (position == -1 || ChatWindowActivity.getMessagesAdapter(activity)
                .getItem(position).getMessageId() == -1) {
            return;
        }

        // An empty selection turns selection mode off first, so a tap after the last message was
        // deselected toggles nothing.
        if (ChatWindowActivity.getSelectedMessages(activity).size() == 0)
            ChatWindowActivity.setSelectionMode(activity, false);

        if (ChatWindowActivity.isSelectionMode(activity))
            ChatWindowActivity.toggleMessageSelection(activity, position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (position == -1 || ChatWindowActivity.getMessagesAdapter(activity)
                .getItem(position).getMessageId() == -1)
            return;
        // Long presses during selection mode are ignored; otherwise fresh lists replace any old
        // selection before the mode is turned on and the pressed message is selected.
        if (!ChatWindowActivity.isSelectionMode(activity)) {
            ChatWindowActivity.setSelectedMessages(activity, new ArrayList<>());
            ChatWindowActivity.setSelectedIds(activity, new ArrayList<>());

            ChatWindowActivity.setSelectionMode(activity, true);
            ChatWindowActivity.toggleMessageSelection(activity, position);
        }
    }
}
