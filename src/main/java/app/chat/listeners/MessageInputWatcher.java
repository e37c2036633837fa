/*
 * Watches the chat input field; after each edit it sends a typing signal for the open conversation
 * and switches the send button between its active and inactive look.
 */
package app.chat.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.nedstark.icsa.R;

public class MessageInputWatcher implements TextWatcher {

    public final ChatWindowActivity activity;

    public MessageInputWatcher(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A typing signal, carrying the user model's name, is sent on every edit whose trimmed
        // text is non-empty, but only once the presenter has a conversation.
        if (!TextUtils.isEmpty(s.toString().trim()) && this.activity.presenter.getConversation() != null) {
            this.activity.typingPresenter.emitTyping(this.activity.presenter
                    .getConversation().getConversationId(), this.activity.presenter
                    .getUserModel().getName());
        }

        // This check does not trim, so whitespace counts: two spaces send no typing signal but
        // still tint the send icon royalblue at alpha 1, while empty input gives the fixed colour
        // tint and alpha 0.8.
        if (!TextUtils.isEmpty(s.toString())) {
            this.activity.ivSendMessage.setColorFilter(
                    ContextCompat.getColor(this.activity, R.color.royalblue),
                    PorterDuff.Mode.SRC_IN);
            this.activity.layoutSendChatMessage.setAlpha(1f);
        } else {
            this.activity.ivSendMessage.setColorFilter(
                    Color.parseColor("#D3D3D3"),
                    PorterDuff.Mode.SRC_IN);
            this.activity.layoutSendChatMessage.setAlpha(0.8f);
        }
    }

}
