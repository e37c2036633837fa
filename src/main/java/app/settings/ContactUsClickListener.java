/*
 * Calls SettingsActivity.onContactUsClicked when the bound contact-us view is clicked.
 * DebouncingOnClickListener ignores taps that come too quickly after one already in progress.
 */
package app.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.settings.SettingsActivity_ViewBinding;

public class ContactUsClickListener extends DebouncingOnClickListener {
    public final SettingsActivity_ViewBinding binding;

    public final SettingsActivity activity;

    public ContactUsClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onContactUsClicked();
    }
}
