package app.chat.listeners;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity_ViewBinding;

/**
 * Forwards a click on the record control to the activity's record-and-send action.
 */
public class RecordAudioClickListener extends b_2 {
    public final ChatWindowActivity_ViewBinding binding;
    public final ChatWindowActivity activity;

    public RecordAudioClickListener(ChatWindowActivity_ViewBinding binding, ChatWindowActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.recordAndSendAudio();
    }
}
