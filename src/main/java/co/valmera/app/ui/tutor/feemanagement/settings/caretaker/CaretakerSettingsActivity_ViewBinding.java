/*
 * Looks up the caretaker screen's three TextViews in the source view, stores them in the
 * activity's public fields and sets a click listener on the add view. unbind undoes all of this
 * once: it clears the fields, removes the listener and drops both references. The constructor has
 * to run before the activity reads those fields.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import feemanagement.settings.caretaker.AddCaretakerClickListener;

/**
 * Connects the caretakers screen's views to the activity and routes its add taps.
 */
public class CaretakerSettingsActivity_ViewBinding implements Unbinder {
    public CaretakerSettingsActivity target;
    public View addView;

    public CaretakerSettingsActivity_ViewBinding(CaretakerSettingsActivity target, View source) {
        this.target = target;
        target.tv_fee_caretakers = Utils.findRequiredViewAsType(source, R.id.tv_fee_caretakers, "field 'tv_fee_caretakers'", TextView.class);
        target.tv_enquiry_caretakers = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_caretakers, "field 'tv_enquiry_caretakers'", TextView.class);
        // One view is both the tv_add_caretaker field and the click source. It is also kept in
        // addView so that unbind can still remove its listener after target has been cleared.
        View view = Utils.findRequiredView(source, R.id.tv_add_caretaker, "field 'tv_add_caretaker' and method 'addCaretaker'");
        target.tv_add_caretaker = Utils.castView(view, R.id.tv_add_caretaker, "field 'tv_add_caretaker'", TextView.class);
        addView = view;
        view.setOnClickListener(new AddCaretakerClickListener(this, target));
    }

    @Override
    public void unbind() {
        CaretakerSettingsActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_fee_caretakers = null;
        target.tv_enquiry_caretakers = null;
        target.tv_add_caretaker = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
