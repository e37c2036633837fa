/*
 * Stores the five switches and five text rows of the settings screen in the activity. Each text
 * row gets a click listener built from this binding and the activity. The switches get no
 * listeners here, since the activity sets them itself. Unbind clears all ten fields and the five
 * listeners, and throws if called twice.
 */
package co.valmera.app.ui.common.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.settings.ContactUsClickListener;
import app.settings.CustomGradingClickListener;
import app.settings.RateUsClickListener;
import app.settings.ShareClickListener;
import app.settings.SignOutClickListener;

/**
 * Connects the settings screen's views to the activity fields and routes its clicks to it.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity target;
    /**
     * The clickable rows, kept so unbind can remove their listeners.
     */
    public View customGradingView;
    public View contactUsView;
    public View rateUsView;
    public View shareView;
    public View signOutView;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view is not a
        // SwitchCompat; the quoted text names the field in that error.
        target.switch_sms = Utils.findRequiredViewAsType(source, R.id.switch_sms, "field 'switch_sms'", SwitchCompat.class);
        target.switch_email = Utils.findRequiredViewAsType(source, R.id.switch_email, "field 'switch_email'", SwitchCompat.class);
        target.switch_content_store = Utils.findRequiredViewAsType(source, R.id.switch_content_store, "field 'switch_content_store'", SwitchCompat.class);
        target.switch_push = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switch_push'", SwitchCompat.class);
        target.switch_vibrate = Utils.findRequiredViewAsType(source, R.id.switch_vibrate, "field 'switch_vibrate'", SwitchCompat.class);
        View view;
        // This row is bound and clickable for every user; the activity only hides it for
        // non-tutors.
        view = Utils.findRequiredView(source, R.id.tv_custom_grading, "field 'tv_custom_grading' and method 'openCustomGradingSetting'");
        target.tv_custom_grading = Utils.castView(view, R.id.tv_custom_grading, "field 'tv_custom_grading'", TextView.class);
        customGradingView = view;
        view.setOnClickListener(new CustomGradingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tv_contact_us' and method 'onContactUsClicked'");
        target.tv_contact_us = Utils.castView(view, R.id.tv_contact_us, "field 'tv_contact_us'", TextView.class);
        contactUsView = view;
        view.setOnClickListener(new ContactUsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_rate_us, "field 'tv_rate_us' and method 'onRateUsClicked'");
        target.tv_rate_us = Utils.castView(view, R.id.tv_rate_us, "field 'tv_rate_us'", TextView.class);
        rateUsView = view;
        view.setOnClickListener(new RateUsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onShareClicked'");
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
        shareView = view;
        view.setOnClickListener(new ShareClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'tv_sign_out' and method 'onSignOutClicked'");
        target.tv_sign_out = Utils.castView(view, R.id.tv_sign_out, "field 'tv_sign_out'", TextView.class);
        signOutView = view;
        view.setOnClickListener(new SignOutClickListener(this, target));
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second call throws here; without the check, the loop below would hit the views already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.switch_sms = null;
        target.switch_email = null;
        target.switch_content_store = null;
        target.switch_push = null;
        target.switch_vibrate = null;
        target.tv_custom_grading = null;
        target.tv_contact_us = null;
        target.tv_rate_us = null;
        target.tv_share = null;
        target.tv_sign_out = null;
        for (View view : new View[]{customGradingView, contactUsView, rateUsView, shareView, signOutView}) {
            view.setOnClickListener(null);
        }
        // The binding holds no views after this, but the change listeners the activity set remain
        // on its switches.
        customGradingView = contactUsView = rateUsView = shareView = signOutView = null;
    }
}
