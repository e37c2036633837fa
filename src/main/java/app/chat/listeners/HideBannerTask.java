/*
 * Runnable that removes the chat window's internet banner from the layout with View.GONE, so it
 * takes no space; the banner view must already be set.
 */
package app.chat.listeners;

import android.view.View;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class HideBannerTask implements Runnable {
    public final ChatWindowActivity activity;

    public HideBannerTask(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.textViewInternetBanner.setVisibility(View.GONE);
    }
}   // end Runnable
