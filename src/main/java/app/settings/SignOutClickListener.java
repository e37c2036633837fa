/*
 * Calls SettingsActivity.onSignOutClicked when the sign-out view is clicked. The debouncing base
 * class keeps a rapid double tap from triggering it twice.
 */
package app.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.settings.SettingsActivity_ViewBinding;

public class SignOutClickListener extends DebouncingOnClickListener {
    public final SettingsActivity_ViewBinding binding;

    public final SettingsActivity activity;

    public SignOutClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onSignOutClicked();
    }
}
