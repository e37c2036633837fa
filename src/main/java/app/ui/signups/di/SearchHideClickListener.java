/*
 * On click, hides the activity's tv_search view with GONE, so it also stops taking layout space;
 * SearchCloseListener shows it again when the search closes.
 */
package app.ui.signups.di;

import android.view.View;

import co.valmera.app.ui.tutor.signups.SignUpsActivity;

public class SearchHideClickListener implements View.OnClickListener {

    public final SignUpsActivity activity;

    public SearchHideClickListener(SignUpsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tv_search.setVisibility(View.GONE);
    }
}
