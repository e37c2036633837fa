/*
 * Finds the edit-profile views in the given layout and stores them in the activity's fields. Taps
 * on the picture go to a click listener, and taps on save go to onSaveClicked. The constructor
 * must run before the activity reads any of these fields. Unbind clears the fields and the two
 * click listeners, and may be called only once.
 */
package co.valmera.app.ui.common.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.profile.edit.EditProfileDpClickListener;

/**
 * Connects the profile screen's views to the activity fields and routes its clicks to it.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public EditProfileActivity target;
    /**
     * Kept only so unbind can remove the listeners set on these two views.
     */
    public View dpView;
    public View saveView;

    public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted text names the field in that error.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_bio = Utils.findRequiredViewAsType(source, R.id.et_bio, "field 'et_bio'", EditText.class);
        target.ll_bank_details = Utils.findRequiredView(source, R.id.ll_bank_details, "field 'll_bank_details'");
        target.et_beneficiary_name = Utils.findRequiredViewAsType(source, R.id.et_beneficiary_name, "field 'et_beneficiary_name'", EditText.class);
        target.et_account_number = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'et_account_number'", EditText.class);
        target.et_ifsc = Utils.findRequiredViewAsType(source, R.id.et_ifsc, "field 'et_ifsc'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_dp, "field 'iv_dp' and method 'onClickChangeDp'");
        target.iv_dp = Utils.castView(view, R.id.iv_dp, "field 'iv_dp'", ImageView.class);
        dpView = view;
        // The listener is given both this binding and the activity; where the tap leads is decided
        // there.
        view.setOnClickListener(new EditProfileDpClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onSaveClicked'");
        target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        saveView = view;
        // Debouncing drops a repeated tap that arrives within the same frame, so a quick double
        // tap calls onSaveClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EditProfileActivity target = this.target;
        // Without this check a second call would go on to dereference dpView and saveView, which
        // the first call set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_dp = null;
        target.et_name = null;
        target.et_bio = null;
        target.ll_bank_details = null;
        target.et_beneficiary_name = null;
        target.et_account_number = null;
        target.et_ifsc = null;
        target.btn_save = null;
        dpView.setOnClickListener(null);
        dpView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
