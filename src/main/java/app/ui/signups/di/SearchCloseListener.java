/*
 * Sets the activity's tv_search view back to VISIBLE when the SearchView closes, reversing
 * SearchHideClickListener, which sets it GONE.
 */
package app.ui.signups.di;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.signups.SignUpsActivity;

public class SearchCloseListener implements SearchView.OnCloseListener {

    public final SignUpsActivity activity;

    public SearchCloseListener(SignUpsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.tv_search.setVisibility(View.VISIBLE);
        // Returning false lets the SearchView run its own default close handling as well.
        return false;
    }
}
