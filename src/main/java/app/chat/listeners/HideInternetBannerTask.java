/*
 * Runnable that hides the internet banner with View.GONE and then calls checkInternetConnection on
 * the chat window, always in that order.
 */
package app.chat.listeners;

import android.view.View;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class HideInternetBannerTask implements Runnable {
    public final ChatWindowActivity activity;

    public HideInternetBannerTask(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.textViewInternetBanner.setVisibility(View.GONE);
        ChatWindowActivity.checkInternetConnection(this.activity);
    }
}
