/*
 * On click, sets the activity's tv_search view to GONE, which hides it and frees its layout space.
 */
package app.chat.contacts;

import android.view.View;

import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;

public class HideSearchClickListener implements View.OnClickListener {
    public final ChatContactsActivity activity;

    public HideSearchClickListener(ChatContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tv_search.setVisibility(View.GONE);
    }
}
