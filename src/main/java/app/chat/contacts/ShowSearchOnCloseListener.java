/*
 * When the SearchView closes, makes the activity's tv_search visible again. Returning false lets
 * the SearchView carry out its own default close handling.
 */
package app.chat.contacts;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;

public class ShowSearchOnCloseListener implements SearchView.OnCloseListener {
    public final ChatContactsActivity activity;

    public ShowSearchOnCloseListener(ChatContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.tv_search.setVisibility(View.VISIBLE);
        return false;
    }
}
