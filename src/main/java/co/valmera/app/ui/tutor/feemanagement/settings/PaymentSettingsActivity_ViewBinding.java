/*
 * Binds the four settings rows into PaymentSettingsActivity and gives each a click listener
 * holding this binding and the activity; unbind clears the four fields and removes the listeners.
 * Every row is looked up as required, so the layout must contain all four ids as text views, or
 * the constructor throws and names the field in its message.
 */
package co.valmera.app.ui.tutor.feemanagement.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.feemanagement.settings.CareTakerSettingsClickListener;
import app.feemanagement.settings.NotificationSettingsClickListener;
import app.feemanagement.settings.StructureSettingsClickListener;
import app.feemanagement.settings.TaxSettingsClickListener;

/**
 * Connects the fee settings' rows to the activity and routes their taps.
 */
public class PaymentSettingsActivity_ViewBinding implements Unbinder {
    public PaymentSettingsActivity target;
    public View caretakersView;
    public View notificationsView;
    public View structuresView;
    public View taxView;

    public PaymentSettingsActivity_ViewBinding(PaymentSettingsActivity target, View source) {
        this.target = target;
        // Each row is found as a plain view first so that the same instance is cast into its
        // field, kept in a field here for unbind and given its listener.
        View view = Utils.findRequiredView(source, R.id.tv_caretakers, "field 'tv_caretakers' and method 'onCareTakerSettings'");
        target.tv_caretakers = Utils.castView(view, R.id.tv_caretakers, "field 'tv_caretakers'", TextView.class);
        caretakersView = view;
        view.setOnClickListener(new CareTakerSettingsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_notifications, "field 'tv_notifications' and method 'onNotificationSettingsClicked'");
        target.tv_notifications = Utils.castView(view, R.id.tv_notifications, "field 'tv_notifications'", TextView.class);
        notificationsView = view;
        view.setOnClickListener(new NotificationSettingsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_structures, "field 'tv_structures' and method 'onStructureSettingsClicked'");
        target.tv_structures = Utils.castView(view, R.id.tv_structures, "field 'tv_structures'", TextView.class);
        structuresView = view;
        view.setOnClickListener(new StructureSettingsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_tax, "field 'tv_tax' and method 'onTaxSettingsClicked'");
        target.tv_tax = Utils.castView(view, R.id.tv_tax, "field 'tv_tax'", TextView.class);
        taxView = view;
        view.setOnClickListener(new TaxSettingsClickListener(this, target));
    }

    @Override
    public void unbind() {
        PaymentSettingsActivity target = this.target;
        // target is cleared before the views, so a second unbind throws instead of calling
        // setOnClickListener on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_caretakers = null;
        target.tv_notifications = null;
        target.tv_structures = null;
        target.tv_tax = null;
        // The loop runs over the four views saved in the constructor; none is null on the first
        // unbind.
        for (View view : new View[]{caretakersView, notificationsView, structuresView, taxView}) {
            view.setOnClickListener(null);
        }
        caretakersView = notificationsView = structuresView = taxView = null;
    }
}
